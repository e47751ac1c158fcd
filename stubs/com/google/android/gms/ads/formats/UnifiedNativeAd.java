// Stand-in for the ad service's UnifiedNativeAd (its loaded form is internal.ads.m3):
// a loaded native ad's assets, each null when the ad has none.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public abstract class UnifiedNativeAd {
    // Destroys the ad.
    public abstract void a();

    // Advertiser.
    public abstract String b();

    // Body.
    public abstract String c();

    // Call to action.
    public abstract String d();

    // Headline.
    public abstract String e();

    // Price.
    public abstract String f();

    // Star rating.
    public abstract Double g();

    // Store.
    public abstract String h();

    // Video controller.
    public abstract VideoController i();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
