// Stand-in for the second ad service's AdSettings: only logs a test device.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
        Log.i("Ads", "Test device " + deviceHash);
    }
}
