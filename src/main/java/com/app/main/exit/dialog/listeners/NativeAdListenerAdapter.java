package com.app.main.exit.dialog.listeners;

import android.util.Log;

import d.f.b.a.a.b_2;

/**
 * The exit dialog's ad loader listener. A failed load is only logged with its error code.
 */
public class NativeAdListenerAdapter extends b_2 {
    public final NativeAdHolder holder;

    public NativeAdListenerAdapter(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void a(int errorCode) {
        Log.i("NativeAd", "Error code " + errorCode);
    }
}
