// Stand-in for the ad service's wrapper of an ad listener (shrunk name m72).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

public class m72 {
    public final AdListener a;

    public m72(AdListener listener) {
        a = listener;
    }
}
