/*
 * Shows the user guide layout and starts two ads on it: a native ad through NativeAdLoader, which
 * receives this activity, and a banner in adView loaded with a default request.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.os.Bundle;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import app.ui.status.NativeAdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public  class UserGuide extends m {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_guide);
        NativeAdLoader nativeAdLoader=new NativeAdLoader();
        nativeAdLoader.loadAd(this);

        AdView mAdView3 = findViewById(R.id.adView);
        AdRequest mAdRequest3 = new AdRequest.Builder().build();
        mAdView3.loadAd(mAdRequest3);
    }
}
