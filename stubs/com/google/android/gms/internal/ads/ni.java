// Stand-in for the ad service's logger (shrunk name ni).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class ni {
    private static final String TAG = "Ads";

    public static void c(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
