// Stand-in for the second ad service's InterstitialAd: a full-screen ad. No network: loading loads
// it; showing it unloads it and reports it dismissed on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Loads at once with no callback; the library loads asynchronously and reports onAdLoaded
        // or onError.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // Shows the ad: it is used up, and the listener in place when the dismissal runs hears it.
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
