// Stand-in for the ad service's InterstitialAd: a full-screen ad.
// No network: a request loads it; showing it unloads it and reports it closed on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    // Its manager: loads and shows the ad.
    public final Manager a = new Manager();
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored; the library needs a unit id set before loading and throws without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Whether the ad is loaded.
    public boolean a() {
        return loaded;
    }

    public class Manager {
        // Loads the ad for a request's parameters.
        public void a(Bundle request) {
            // Loaded at once, and no loaded callback is ever made.
            loaded = true;
        }

        // Shows the ad: it is used up, and the listener in place when the closing runs hears a().
        public void c() {
            loaded = false;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.a();
                    }
                }
            });
        }
    }
}
