// Stand-in for the ad service's banner AdView: an empty frame from the layouts that shows nothing
// and so takes no space.
// No network: a load only remembers its request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.f.b.a.a.d_2;

public class AdView extends FrameLayout {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void a(d_2 request) {
        loadAd(request);
    }
}
