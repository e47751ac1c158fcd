// Stand-in for the ad service's initialiser (shrunk name ua2): a(...) only logs the
// app id.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class ua2 {
    private static final ua2 instance = new ua2();

    public static ua2 a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
        Log.i("Ads", "Initialized with app id " + appId);
    }
}
