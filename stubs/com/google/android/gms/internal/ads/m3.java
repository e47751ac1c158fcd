// Stand-in for the ad service's loaded native ad (shrunk name m3): the placeholder
// ad the loader hands on, with a headline only.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class m3 extends UnifiedNativeAd {
    // Icon, null when the ad has none.
    public Icon c;
    private final String headline;
    private final VideoController videoController = new VideoController();

    public m3(String headline) {
        this.headline = headline;
    }

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return null;
    }

    @Override
    public String c() {
        return null;
    }

    @Override
    public String d() {
        return null;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String f() {
        return null;
    }

    @Override
    public Double g() {
        return null;
    }

    @Override
    public String h() {
        return null;
    }

    @Override
    public VideoController i() {
        return videoController;
    }

    public static class Icon {
        public Drawable b;
    }
}
