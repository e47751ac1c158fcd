/*
 * Receives each native ad that the exit dialog's loader produces and renders it into the dialog's
 * placeholder. It records the ad in the NativeAdHolder that it shares with the error listener.
 */
package com.app.main.exit.dialog.listeners;

import android.app.Dialog;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.pelmenix.all.storysaver.status.saver.R;
import com.pelmenix.all.storysaver.status.saver.activity.MainActivity;


/**
 * Shows a loaded native ad in the exit dialog. An earlier ad is destroyed first, so the holder
 * keeps only the newest one.
 */
public class NativeAdDialogListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final NativeAdHolder holder;
    public final Dialog dialog;
    public final MainActivity activity;
    public final int layoutRes;

    public NativeAdDialogListener(NativeAdHolder holder, Dialog dialog, MainActivity activity, int layoutRes) {
        this.holder = holder;
        this.dialog = dialog;
        this.activity = activity;
        this.layoutRes = layoutRes;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The previous ad is passed through a() before the holder's reference is overwritten,
        // because after that it could no longer be reached.
        if (holder.nativeAd != null) {
            holder.nativeAd.a();
        }
        holder.nativeAd = unifiedNativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(layoutRes, null);
        activity.populateNativeAdView(unifiedNativeAd, adView);
        // removeAllViews keeps the placeholder to a single ad view; without it, every new load
        // would add another view beside the last one.
        FrameLayout placeholder = dialog.findViewById(R.id.f2placeholder1);
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }
}
