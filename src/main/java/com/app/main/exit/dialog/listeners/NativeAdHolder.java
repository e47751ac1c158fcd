package com.app.main.exit.dialog.listeners;

import d.f.b.a.a.q.j;

/**
 * The exit dialog's loaded native ad, shared by its load and error listeners.
 */
public class NativeAdHolder {
    public j nativeAd;
}
