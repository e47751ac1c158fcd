// Stand-in for the ad service's client singleton (shrunk name m82): j.b.a(...) starts
// a native ad loader builder.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class m82 {
    public static final m82 j = new m82();

    public final Factory b = new Factory();

    public static class Factory {
        public t82 a(Context context, String adUnitId, t9 adapter) {
            return new t82();
        }
    }
}
