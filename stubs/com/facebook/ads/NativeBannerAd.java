// Stand-in for the second ad service's NativeBannerAd. No network: loading fills placeholder texts
// and reports the ad loaded on the main looper; registered views report clicks.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener listener;
    private String advertiserName;
    private String socialContext;
    private String sponsoredTranslation;
    private String callToAction;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The texts are fixed, and onError, onMediaDownloaded and onLoggingImpression are never
        // called, unlike the library.
        advertiserName = "Ad advertiser";
        socialContext = "Ad social context";
        sponsoredTranslation = "Sponsored";
        callToAction = "Learn more";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(NativeBannerAd.this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public boolean hasCallToAction() {
        return callToAction != null;
    }

    /**
     * adView and iconView are ignored, so no icon is drawn and no impression is tracked, unlike
     * the library.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(NativeBannerAd.this);
                }
            });
            clickableViews.add(view);
        }
    }

    public void unregisterView() {
        for (View view : clickableViews) {
            view.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
