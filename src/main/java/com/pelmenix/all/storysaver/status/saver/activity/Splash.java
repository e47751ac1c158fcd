/*
 * Runs a splash screen: a background Timer raises a progress bar by one every 100 ms, and when the
 * bar reaches its max the progress area gives way to a continue button. While the bar runs,
 * onCreate builds a native ad loader that fills a placeholder through populateNativeAd, and
 * requests an interstitial. A tap on continue first passes through checkStoragePermission, then
 * either takes the interstitial path or opens PrivacyActivity directly and finishes. The timer,
 * native ad and interstitial are fields so that the click handler, onBackPressed and onDestroy can
 * reach them.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import b.s.v;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.pelmenix.all.storysaver.status.saver.PrivacyActivity;
import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import com.google.android.gms.internal.ads.e1;
import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.m72;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.ua2;
import com.google.android.gms.internal.ads.v3;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
    /**
     * Created in onCreate and cancelled either when the bar reaches its max or on a back press.
     */
    public Timer timer;
    public InterstitialAd interstitialAd;
    public NumberProgressBar progressBar;
    public Button continueButton;
    public LinearLayout progressLayout;
    /**
     * The ad now on screen; a replaced ad, and the last one at onDestroy, are passed to a() before
     * the reference is dropped.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Registers every asset view with the ad view first, so the getters below return them, then
     * fills each one from the ad. A null text asset becomes INVISIBLE and keeps its space, while a
     * missing icon becomes GONE and takes no space. The casts need the ad_unified_splash layout to
     * use a TextView, Button, ImageView and RatingBar for those ids.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }
        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }
        if (((m3)nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((m3)nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.f() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }
        if (nativeAd.h() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }
        if (nativeAd.g() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.i();

        // Callbacks are attached only when vc.a() is true, and the attached a() body is empty, so
        // video events change nothing on this screen.
        if (vc.a()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void a() {

                }
            });
        }
    }

    /**
     * Window features must be requested before setContentView, or Android throws. The views that
     * the listeners use are looked up before the timer that drives them starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        progressLayout=findViewById(R.id.progressLayout);

        ua2 a = ua2.a();
        Context applicationContext = this.getApplicationContext();
        String string = this.getResources().getString(R.string.appId);
        a.a(applicationContext, string, null);

        continueButton=findViewById(R.id.button);
        // Called early so the permission prompt appears during the splash; the result is ignored
        // here and checked again on the continue tap.
        checkStoragePermission();
        progressBar=findViewById(R.id.progressBar);
        progressBar.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                // Reaching max is the only thing that reveals the continue button. It also stops
                // the timer, so no ticks reach the screen after it leaves.
                if(current==max)
                {
                    progressLayout.setVisibility(View.GONE);
                    continueButton.setVisibility(View.VISIBLE);
                    timer.cancel();

                }
            }
        });

        // The first tick comes after 300 ms, then one every 100 ms. Each tick posts its increment
        // to the UI thread, because views may only be changed there. With a max of 100, the bar
        // fills about 10.2 s after start (300 + 99 × 100 ms).
        timer=new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.incrementProgressBy(1);
                    }
                });
            }
        },300,100);

        Context context = getApplicationContext();
        String adUnitId = getResources().getString(R.string.admob_native_splash);
        v.b(context, "context cannot be null");
        // The loader is built in steps: the loaded-ad listener, the ad options and the failure
        // listener each go in their own try. A RemoteException in one step is passed to ni.d, and
        // the later steps still run.
        t82 builder = m82.j.b.a(context, adUnitId, new t9());
        try {
            builder.a(new v3(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    // Only one native ad is held: the previous one gets the same a() call that
                    // onDestroy makes, before the new one replaces it.
                    if (nativeAd != null) {
                        nativeAd.a();
                    }
                    // Any exception while inflating or attaching is printed and swallowed, so a
                    // failed ad never ends the activity.
                    try {
                        nativeAd = ad;
                        FrameLayout frameLayout =
                                findViewById(R.id.f2placeholder1);
                        // Inflated without a parent; the placeholder is then emptied before this
                        // view is added, so a later ad replaces the earlier one instead of
                        // stacking on it.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_splash, null);
                        populateNativeAd(ad, adView);
                        if (frameLayout != null) {
                            frameLayout.removeAllViews();
                        }
                        frameLayout.addView(adView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }));
        } catch (RemoteException e) {
            ni.d("Failed to add google native ad listener", e);
        }

        // Sets field a on the video options and nests them as field e of the native options,
        // before both are added to the builder.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            builder.a(new e1(adOptions));
        } catch (RemoteException e) {
            ni.d("Failed to specify native ad options", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Failures are only logged with their code; the placeholder stays empty and the
                // splash goes on.
                Log.i("NativeAd", "Error code " + errorCode);
            }
        };
        try {
            builder.a(new m72(adListener));
        } catch (RemoteException e) {
            ni.d("Failed to set AdListener.", e);
        }

        AdLoader adLoader=null;
        try {
            adLoader = new AdLoader(context, builder.Q0());
            // Loads only when the loader was built; a failed build leaves the splash without it.
            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (RemoteException e) {
            ni.c("Failed to build AdLoader.", e);
        }


        // Requested while the bar runs, so the load overlaps the wait before the continue tap
        // checks it.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial_splash));
        AdRequest adRequest5 = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest5.a);



        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the permission, the tap does nothing beyond the new request made inside
                // checkStoragePermission; the user has to tap again after granting.
                if (!checkStoragePermission()) {
                    return;
                }
                // When interstitialAd.a() is true, the code calls a.c() and sets a listener whose
                // a() requests a fresh ad, opens PrivacyActivity and finishes, so navigation waits
                // for that callback. Otherwise PrivacyActivity opens at once.
                if(interstitialAd.a())
                {
                    interstitialAd.a.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            AdRequest adRequest2 = new AdRequest.Builder().build();
                            interstitialAd.a.a(adRequest2.a);
                            Intent intent =new Intent(Splash.this,PrivacyActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                }
                else {

                    Intent intent = new Intent(Splash.this, PrivacyActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });



    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it returns false
     * and, on Android M and later, asks for both write and read storage with request code 786;
     * below M nothing is asked. The user's answer comes later, so a grant never changes the result
     * of the call that asked.
     */
    public final boolean checkStoragePermission() {
        int perm = b.i.e.a_2.a(Splash.this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (perm != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE, Manifest.permission
                        .READ_EXTERNAL_STORAGE}, 786
                );
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The loaded native ad goes with the screen that shows it.
        if (nativeAd != null) {
            nativeAd.a();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Stops the ticks so no more increments are posted for a screen that is leaving; the null
        // check covers a back press before the timer exists.
        if(timer!=null)
        {
            timer.cancel();
        }
        super.onBackPressed();
    }
}
