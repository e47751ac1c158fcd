// Stand-in for the ad service's AdListener: callbacks of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    // The ad was closed.
    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
