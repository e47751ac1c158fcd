/*
 * Mutable box holding one native ad, null until the first load arrives.
 */
package com.app.main.exit.dialog.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The exit dialog's loaded native ad, shared by its load and error listeners.
 */
public class NativeAdHolder {
    public UnifiedNativeAd nativeAd;
}
