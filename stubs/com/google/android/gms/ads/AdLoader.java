// Stand-in for the ad service's AdLoader: loads native ads.
// No network: each load posts one placeholder ad, a headline only, to the loaded listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.t82;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public AdLoader(Context context, t82 builder) {
        listener = builder.loadedListener;
    }

    public void loadAd(AdRequest request) {
        // Ignores the request and never fails; the library fetches an ad and may call
        // onAdFailedToLoad.
        final m3 ad = new m3("Ad headline");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnifiedNativeAdLoaded(ad);
            }
        });
    }
}
