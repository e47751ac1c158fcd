// Stand-in for the ad service's mediation adapter holder (shrunk name t9): empty.
package com.google.android.gms.internal.ads;

public class t9 {
}
