// Stand-in for the ad service's AdListener (shrunk twin d.f.b.a.a.b_2): callbacks of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    // The ad was closed.
    public void a() {
    }

    // Loading failed (shrunk form of onAdFailedToLoad).
    public void a(int errorCode) {
        onAdFailedToLoad(errorCode);
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
