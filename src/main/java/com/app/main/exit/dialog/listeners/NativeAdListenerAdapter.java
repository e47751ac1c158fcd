/*
 * Failure callback for the exit dialog's native ad loads: a failure is written to the log under
 * the tag NativeAd, and the holder and placeholder are left as they were.
 */
package com.app.main.exit.dialog.listeners;

import android.util.Log;
import com.google.android.gms.ads.AdListener;


/**
 * The exit dialog's ad loader listener. A failed load is only logged with its error code.
 */
public class NativeAdListenerAdapter extends AdListener {
    public final NativeAdHolder holder;

    public NativeAdListenerAdapter(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("NativeAd", "Error code " + errorCode);
    }
}
