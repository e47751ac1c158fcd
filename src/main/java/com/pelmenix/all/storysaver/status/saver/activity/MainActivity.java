/*
 * Runs the home screen: a navigation drawer plus buttons that each open another screen, with an
 * interstitial ad and native ads placed around those moves. onCreate wires the drawer, its toggle
 * and the click listeners, requests a native ad for a home placeholder, and creates the
 * interstitialAd field that every ad-gated handler later reads, so onCreate must run before any of
 * them. In the common pattern, a handler calls interstitialAd.a.c() when interstitialAd.a() is
 * true and defers startActivity into the listener's a() callback, which first requests a fresh ad
 * through refreshInterstitialAd; otherwise it starts the target at once. Some handlers also write
 * "img" or "vdo" into "settings_prefs" first, and a back press with the drawer shut opens an exit
 * dialog with its own native ad.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.m;
import b.s.v;

import com.app.main.exit.dialog.listeners.CancelDialogClickListener;
import com.app.main.exit.dialog.listeners.DialogState;
import com.app.main.exit.dialog.listeners.NativeAdDialogListener;
import com.app.main.exit.dialog.listeners.NativeAdHolder;
import com.app.main.exit.dialog.listeners.NativeAdListenerAdapter;
import com.app.main.exit.dialog.listeners.RateDialogClickListener;
import com.app.main.exit.dialog.listeners.RateNowClickListener;
import com.pelmenix.all.storysaver.status.saver.EntryActivity;
import com.pelmenix.all.storysaver.status.saver.R;
import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusSaver;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusSaved;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import com.google.android.gms.internal.ads.e1;
import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.m72;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.ni;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.t9;
import com.google.android.gms.internal.ads.v3;

import java.io.File;
import java.util.ArrayList;

/**
 * This activity contains all nav drawer pages.
 */
public class MainActivity extends m implements
        NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the native ad placed in the home placeholder. onUnifiedNativeAdLoaded calls a() on the
     * previous value before storing the new one, and onDestroy calls a() on whatever is held; null
     * until the first ad arrives.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * Created once in onCreate and shared by every ad-gated handler and by refreshInterstitialAd.
     * A handler that runs before onCreate assigns it would throw NullPointerException.
     */
    public InterstitialAd interstitialAd;

    /**
     * Static and taking the activity so the anonymous listeners can call it as
     * refreshInterstitialAd(MainActivity.this). It builds a new AdRequest and passes its a field
     * to interstitialAd.a.a, the same call onCreate makes at the end of its setup; each callback
     * runs it before starting the next screen.
     */
    public static void refreshInterstitialAd(final MainActivity activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.a.a(adRequest.a);
    }

    public void SavedImg(View view) {

        // "img" is written before the activity starts. apply() updates the in-memory preferences
        // at once, so a reader of "settings_prefs" sees the value even before the disk write ends.
        // Values: 1 from WhatsAppImages and nav_gallery; 2 from this handler and savedAll.
        SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
        editor.putInt("img", 2);
        editor.apply();

        // In this branch nothing is started here; PhotosActivity opens only when the listener's
        // a() callback is invoked. In the other branch it opens at once with no ad step.
        if (interstitialAd.a()) {
            interstitialAd.a.c();

            // Each setAdListener call replaces the previous listener on the shared interstitialAd,
            // so the handler that set one last decides which screen the next a() callback opens.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
        }
    }


    /**
     * Opens StatusSaver with no preference write, the same target and extra as the allStatuses
     * button and the drawer's nav_whatsapp item.
     */
    public void StatusImages(View view) {
        if (interstitialAd.a()) {
            interstitialAd.a.c();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    Intent saver = new Intent(MainActivity.this, StatusSaver.class);
                    // "isBus" false is also sent by allStatuses and nav_whatsapp. Only
                    // statusVideos and nav_whatsapp_bus send true.
                    saver.putExtra("isBus", false);
                    startActivity(saver);
                }
            });
        } else {
            Intent saverNew = new Intent(MainActivity.this, StatusSaver.class);
            saverNew.putExtra("isBus", false);
            startActivity(saverNew);
        }
    }

    public void WhatsAppGif(View view) {
        // "vdo" values: 1 from WhatsAppVideos, 2 from this handler, 3 from savedVideos and
        // savedAll. The handlers open VideosListActivity, savedAll the saved tabs.
        SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
        editor.putInt("vdo", 2);
        editor.apply();
        if (interstitialAd.a()) {
            interstitialAd.a.c();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    startActivity(new Intent(getApplicationContext(), VideosListActivity.class));
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), VideosListActivity.class));
        }
    }

    /**
     * Same flow as SavedImg, differing only in writing "img" 1, the value nav_gallery writes
     * without the ad step.
     */
    public void WhatsAppImages(View view) {
        SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
        editor.putInt("img", 1);
        editor.apply();
        if (interstitialAd.a()) {
            interstitialAd.a.c();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), PhotosActivity.class));
        }
    }


    /**
     * Same flow as WhatsAppGif with "vdo" 1 instead of 2; both end in VideosListActivity, so the
     * stored value is what tells the two apart.
     */
    public void WhatsAppVideos(View view) {
        SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
        editor.putInt("vdo", 1);
        editor.apply();
        if (interstitialAd.a()) {
            interstitialAd.a.c();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    startActivity(new Intent(getApplicationContext(), VideosListActivity.class));
                }
            });
        } else {
            startActivity(new Intent(getApplicationContext(), VideosListActivity.class));
        }
    }

    /**
     * Passes "which" 4 to MediaActivity. Values sent from this class: 3 from DocsClick, 4 here, 5
     * from sentAudio, 6 from sentImages, 7 from sentVideos; DocsClick and sentAudio skip the
     * interstitial.
     */
    public void audioClick(View view) {

        if (interstitialAd.a()) {
            interstitialAd.a.c();

            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                    gallerymg.putExtra("which", 4);
                    startActivity(gallerymg);
                }
            });
        } else {
            Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
            gallerymg.putExtra("which", 4);
            startActivity(gallerymg);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // When drawer.e(GravityCompat.START) returns true, only drawer.a(GravityCompat.START) runs
        // and no dialog appears; the else branch handles every other back press.
        if (drawer.e(GravityCompat.START)) {
            drawer.a(GravityCompat.START);
        } else {
            // A new Dialog and DialogState are built on each back press; the three button
            // listeners below receive this same dialogState, and two of them this same dialog.
            final DialogState dialogState = new DialogState();
            final Dialog dialog = new Dialog(this);
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            // FEATURE_NO_TITLE has to be requested before setContentView, which is why it comes
            // first.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            // With cancelable false, the back key and taps outside the dialog don't close it.
            dialog.setCancelable(false);


            // The same holder is handed to NativeAdDialogListener and to NativeAdListenerAdapter
            // below.
            NativeAdHolder nativeAdHolder = new NativeAdHolder();
            // Uses the admob_native_privacy unit, not the admob_native unit that onCreate uses for
            // the home placeholder.
            String nativeAdUnitId = getResources().getString(R.string.admob_native_privacy);
            v.b(this, "context cannot be null");
            // Built with the activity itself as context, whereas onCreate uses the application
            // context; NativeAdDialogListener also receives the dialog and
            // R.layout.ad_unified_small.
            t82 adLoaderBuilder = m82.j.b.a(this, nativeAdUnitId, new t9());
            NativeAdDialogListener nativeAdDialogListener = new NativeAdDialogListener(nativeAdHolder,
                    dialog, this, R.layout.ad_unified_small);
            // Each registration on the builder sits in its own try, so a RemoteException from one
            // is passed to ni.d with a message and the later steps still run.
            try {
                adLoaderBuilder.a(new v3(nativeAdDialogListener));
            } catch (RemoteException e) {
                ni.d("Failed to add google native ad listener", e);
            }
            // The same video and ad-options setup that onCreate applies to the home loader.
            VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
            videoOptionsBuilder.a = true;
            VideoOptions videoOptions = videoOptionsBuilder.build();
            NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
            adOptionsBuilder.e = videoOptions;
            NativeAdOptions adOptions = adOptionsBuilder.build();
            try {
                adLoaderBuilder.a(new e1(adOptions));
            } catch (RemoteException e) {
                ni.d("Failed to specify native ad options", e);
            }
            NativeAdListenerAdapter nativeAdListenerAdapter = new NativeAdListenerAdapter(nativeAdHolder);
            try {
                adLoaderBuilder.a(new m72(nativeAdListenerAdapter));
            } catch (RemoteException e) {
                ni.d("Failed to set AdListener.", e);
            }
            AdLoader adLoader;
            try {
                adLoader = new AdLoader(this, adLoaderBuilder.Q0());
            } catch (RemoteException e) {
                ni.c("Failed to build AdLoader.", e);
                adLoader = null;
            }
            // loadAd returns without waiting for the ad, so the dialog below is shown before any
            // ad response arrives.
            adLoader.loadAd(new AdRequest.Builder().build());


            TextView textRate = dialog.findViewById(R.id.text_dialog);
            // btn_dialog gets RateDialogClickListener, no gets CancelDialogClickListener and rate
            // gets RateNowClickListener.
            dialog.findViewById(R.id.btn_dialog).setOnClickListener(new RateDialogClickListener(dialogState, dialog, this));
            dialog.findViewById(R.id.no).setOnClickListener(new CancelDialogClickListener(dialogState, dialog));
            dialog.findViewById(R.id.rate).setOnClickListener(new RateNowClickListener(dialogState, this, dialog));
            dialog.show();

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._first_activity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);


        getSharedPreferences("Billing", MODE_PRIVATE);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);


        b.b.k.c_2 toggle = new b.b.k.c_2(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(toggle);
        // Sync the toggle indicator with the current drawer state.
        toggle.a(toggle.b.e(GravityCompat.START) ? 1.0F : 0.0F);
        if (toggle.e) {
            b.b.m.a.d_2 arrowDrawable = toggle.c;
            int descriptionRes = toggle.b.e(GravityCompat.START) ? toggle.g : toggle.f;
            // toggle.i is set right after logging, so this warning appears at most once for this
            // toggle.
            if (!toggle.i && !toggle.a.a()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(arrowDrawable, descriptionRes);
        }
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemIconTintList(null);
        // Uses the same drawer.e, drawer.g and drawer.a calls with GravityCompat.START as
        // onBackPressed and the navigation handler. drawer is read from the anonymous class, so it
        // has to stay effectively final.
        findViewById(R.id.drawer_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!drawer.e(GravityCompat.START)) {
                    drawer.g(GravityCompat.START);
                } else {
                    drawer.a(GravityCompat.START);
                }
            }
        });


        // The home ad loader uses the application context and the admob_native unit.
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = getResources().getString(R.string.admob_native);
        v.b(applicationContext, "context cannot be null");
        t82 adLoaderBuilder = m82.j.b.a(applicationContext, nativeAdUnitId, new t9());

        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {



                // An earlier ad, if held, gets a() before it is replaced, so nativeAd only ever
                // refers to the latest one.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                // nativeAd is assigned before inflation, so if inflating, populating or adding the
                // view throws, the stack trace is printed and the ad stays stored in nativeAd
                // without being shown.
                try {
                    nativeAd = unifiedNativeAd;
                    FrameLayout placeholder = findViewById(R.id.f2placeholder1);
                    // Inflated with no parent, so the layout's root params are not applied;
                    // placeholder.addView attaches it with the FrameLayout's default params.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_splash, null);
                    populateNativeAdView(unifiedNativeAd, adView);
                    // removeAllViews drops an earlier ad view, so the placeholder holds one ad
                    // view at a time.
                    if (placeholder != null) {
                        placeholder.removeAllViews();
                    }
                    placeholder.addView(adView);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        };
        try {
            adLoaderBuilder.a(new v3(nativeAdLoadedListener));
        } catch (RemoteException e) {
            ni.d("Failed to add google native ad listener", e);
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.a = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            adLoaderBuilder.a(new e1(adOptions));
        } catch (RemoteException e) {
            ni.d("Failed to specify native ad options", e);
        }

        // A failed load is only logged with its error code under the tag "NativeAd"; the
        // placeholder keeps whatever it already showed.
        AdListener nativeAdListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("NativeAd", "Error code " + errorCode);
            }
        };
        try {
            adLoaderBuilder.a(new m72(nativeAdListener));
        } catch (RemoteException e) {
            ni.d("Failed to set AdListener.", e);
        }

        AdLoader adLoader = null;
        try {
            adLoader = new AdLoader(applicationContext, adLoaderBuilder.Q0());
        } catch (RemoteException e) {
            ni.c("Failed to build AdLoader.", e);
        }

        adLoader.loadAd(new AdRequest.Builder().build());

        // Creates a StatusDownloader folder under the external storage root. mkdirs returns false
        // when the folder already exists, and the result is not checked.
        File path = new File(Environment.getExternalStorageDirectory() + File.separator
                + "StatusDownloader");
        path.mkdirs();
        // The ad unit id is set before the first request on the next lines, as an InterstitialAd
        // needs its unit before loading.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest.a);

        findViewById(R.id.allStatuses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.a()) {
                    interstitialAd.a.c();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            refreshInterstitialAd(MainActivity.this);
                            Intent saver = new Intent(MainActivity.this, StatusSaver.class);
                            saver.putExtra("isBus", false);
                            startActivity(saver);
                        }
                    });
                } else {
                    Intent saver = new Intent(MainActivity.this, StatusSaver.class);
                    saver.putExtra("isBus", false);
                    startActivity(saver);
                }
            }
        });

        // Writes "img" 2 and "vdo" 3 in a single edit before opening StatusSaved. In the ad branch
        // the write happens only inside the callback, whereas SavedImg writes before the ad step.
        findViewById(R.id.savedAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            refreshInterstitialAd(MainActivity.this);
                            SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
                            editor.putInt("img", 2);
                            editor.putInt("vdo", 3);
                            editor.apply();
                            startActivity(new Intent(getApplicationContext(), StatusSaved.class));
                        }
                    });
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
                    editor.putInt("img", 2);
                    editor.putInt("vdo", 3);
                    editor.apply();
                    startActivity(new Intent(getApplicationContext(), StatusSaved.class));
                }

            }
        });

        // Opens GalleryActivity directly with no ad step and no extras.
        findViewById(R.id.galleryMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent gallerymg = new Intent(MainActivity.this, GalleryActivity.class);
                startActivity(gallerymg);
            }
        });

        // Opens EntryActivity with no extras, behind the same ad step as the other buttons.
        findViewById(R.id.stickers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            refreshInterstitialAd(MainActivity.this);
                            Intent stickers = new Intent(MainActivity.this, EntryActivity.class);
                            startActivity(stickers);
                        }
                    });
                } else {
                    Intent stickers = new Intent(MainActivity.this, EntryActivity.class);
                    startActivity(stickers);
                }

            }
        });

        findViewById(R.id.sentVideos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            refreshInterstitialAd(MainActivity.this);
                            Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                            gallerymg.putExtra("which", 7);
                            startActivity(gallerymg);
                        }
                    });
                } else {
                    Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                    gallerymg.putExtra("which", 7);
                    startActivity(gallerymg);
                }

            }
        });

        // Like DocsClick, this one skips the interstitial and opens MediaActivity at once with
        // "which" 5.
        findViewById(R.id.sentAudio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                gallerymg.putExtra("which", 5);
                startActivity(gallerymg);

            }
        });

        findViewById(R.id.sentImages).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            refreshInterstitialAd(MainActivity.this);
                            Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                            gallerymg.putExtra("which", 6);
                            startActivity(gallerymg);
                        }
                    });
                } else {
                    Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
                    gallerymg.putExtra("which", 6);
                    startActivity(gallerymg);
                }

            }
        });


    }

    /**
     * Sends "isBus" true, as the drawer's nav_whatsapp_bus does.
     */
    public void statusVideos(View view) {
        // The target here is PhotosActivitySec, not StatusSaver, even though the "isBus" key
        // matches the one StatusImages sends.
        if (interstitialAd.a()) {
            interstitialAd.a.c();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    Intent saver = new Intent(MainActivity.this, PhotosActivitySec.class);
                    saver.putExtra("isBus", true);
                    startActivity(saver);
                }
            });
        } else {
            Intent saver = new Intent(MainActivity.this, PhotosActivitySec.class);
            saver.putExtra("isBus", true);
            startActivity(saver);
        }
    }

    /**
     * Every branch falls through to drawer.a(GravityCompat.START) and returns true, which marks
     * the tapped item as selected; an id matching no branch still reaches those two steps.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        Intent intent = null;

        // Unlike the buttons, nav_whatsapp sets its listener after the if/else on both paths, so
        // even after a direct start the listener stays on interstitialAd and a later a() callback
        // would open StatusSaver again unless another handler replaces it.
        if (id == R.id.nav_whatsapp) {
            if (interstitialAd.a()) {
                interstitialAd.a.c();
            } else {
                Intent saver = new Intent(MainActivity.this, StatusSaver.class);
                saver.putExtra("isBus", false);
                startActivity(saver);
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    Intent saver = new Intent(MainActivity.this, StatusSaver.class);
                    saver.putExtra("isBus", false);
                    startActivity(saver);
                }
            });
        } else if (id == R.id.nav_whatsapp_bus) {
            // Same ordering as nav_whatsapp, with PhotosActivitySec and "isBus" true, matching
            // statusVideos.
            if (interstitialAd.a()) {
                interstitialAd.a.c();
            } else {
                Intent saver = new Intent(MainActivity.this, PhotosActivitySec.class);
                saver.putExtra("isBus", true);
                startActivity(saver);
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    refreshInterstitialAd(MainActivity.this);
                    Intent saver = new Intent(MainActivity.this, PhotosActivitySec.class);
                    saver.putExtra("isBus", true);
                    startActivity(saver);
                }
            });
        } else if (id == R.id.nav_gallery) {
            // Writes "img" 1 like WhatsAppImages but opens PhotosActivity without the ad step.
            SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
            editor.putInt("img", 1);
            editor.apply();
            intent = new Intent(getApplicationContext(), PhotosActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_slideshow) {
            // Opens UserGuide, the same screen as the hwToUse options item.
            intent = new Intent(getApplicationContext(), UserGuide.class);
            startActivity(intent);
        } else if (id == R.id.nav_manage) {
            openPlayStore();
        } else if (id == R.id.nav_share) {
            // The shared text is the store listing address built from getPackageName(), and
            // "Chooser title" is the chooser's heading. The blocks below move any address lists
            // into email extras and clear them on the builder, then reconcile the action with the
            // stream count.
            b.i.d.d_2 shareBuilder = new b.i.d.d_2(this);
            shareBuilder.b.setType("text/plain");
            shareBuilder.c = "Chooser title";
            String shareText = "http://play.google.com/store/apps/details?id=" + getPackageName();
            shareBuilder.b.putExtra("android.intent.extra.TEXT", shareText);
            Activity sourceActivity = shareBuilder.a;
            ArrayList<String> toAddresses = shareBuilder.d;
            if (toAddresses != null) {
                shareBuilder.a("android.intent.extra.EMAIL", toAddresses);
                shareBuilder.d = null;
            }
            ArrayList<String> ccAddresses = shareBuilder.e;
            if (ccAddresses != null) {
                shareBuilder.a("android.intent.extra.CC", ccAddresses);
                shareBuilder.e = null;
            }
            ArrayList<String> bccAddresses = shareBuilder.f;
            if (bccAddresses != null) {
                shareBuilder.a("android.intent.extra.BCC", bccAddresses);
                shareBuilder.f = null;
            }
            ArrayList<Uri> streams = shareBuilder.g;
            // Worked cases: with shareBuilder.g null, multiple is false, so a SEND_MULTIPLE action
            // becomes SEND and the STREAM extra is removed; with two Uris and action SEND,
            // multiple is true, the action becomes SEND_MULTIPLE and both Uris go into STREAM as a
            // list.
            boolean multiple = streams != null && streams.size() > 1;
            boolean isSendMultiple = shareBuilder.b.getAction().equals("android.intent.action.SEND_MULTIPLE");
            if (!multiple && isSendMultiple) {
                shareBuilder.b.setAction("android.intent.action.SEND");
                ArrayList<Uri> singleStreams = shareBuilder.g;
                if (singleStreams != null && !singleStreams.isEmpty()) {
                    shareBuilder.b.putExtra("android.intent.extra.STREAM", shareBuilder.g.get(0));
                } else {
                    shareBuilder.b.removeExtra("android.intent.extra.STREAM");
                }
                // After the single-stream case the stream list is cleared on the builder, so it
                // can't be applied a second time.
                shareBuilder.g = null;
            }
            if (multiple && !isSendMultiple) {
                shareBuilder.b.setAction("android.intent.action.SEND_MULTIPLE");
                ArrayList<Uri> multipleStreams = shareBuilder.g;
                if (multipleStreams != null && !multipleStreams.isEmpty()) {
                    shareBuilder.b.putParcelableArrayListExtra("android.intent.extra.STREAM", shareBuilder.g);
                } else {
                    shareBuilder.b.removeExtra("android.intent.extra.STREAM");
                }
            }
            // The chooser is started from sourceActivity, read from the builder, using the intent
            // and title set above.
            sourceActivity.startActivity(Intent.createChooser(shareBuilder.b, shareBuilder.c));
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.a(GravityCompat.START);
        return true;
    }

    /**
     * Registers each asset view with adView by id first, because the getters below return only the
     * views registered here. Each optional asset whose getter returns null has its view hidden:
     * INVISIBLE keeps the space, while the icon uses GONE and frees it. setNativeAd comes last,
     * once all views are filled.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // The icon is read by casting nativeAd to m3 and using its c field; a nativeAd of another
        // type would throw ClassCastException here.
        m3 mappedad = ((m3) nativeAd);



        if (mappedad.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    mappedad.c.b);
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
            // The rating from g() is set through floatValue() before the bar is made visible.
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

        // Registered only after every asset view is filled and its visibility set.
        adView.setNativeAd(nativeAd);
        VideoController vc = nativeAd.i();
        // The callbacks are attached only when vc.a() returns true, and their a() override does
        // nothing.
        if (vc.a()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {

                @Override
                public void a() {
                }



            });
        }
    }

    /**
     * Opens MediaActivity with "which" 3 directly, with no ad step.
     */
    public void DocsClick(View view) {
        Intent gallerymg = new Intent(MainActivity.this, MediaActivity.class);
        gallerymg.putExtra("which", 3);
        startActivity(gallerymg);
    }

    /**
     * Opens ProfilePhotos directly, with no extras and no ad step.
     */
    public void Profilrpic(View view) {

        startActivity(new Intent(getApplicationContext(), ProfilePhotos.class));
    }


    public final Intent createStoreIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only hwToUse is handled here; every other id goes to the superclass, whose result is
        // returned.
        if (id == R.id.hwToUse) {
            startActivity(new Intent(getApplicationContext(), UserGuide.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Tries the market scheme first; if no app can open it, startActivity throws
     * ActivityNotFoundException and the https store page is opened instead. The fallback
     * startActivity is not wrapped in a try.
     */
    public void openPlayStore() {
        try {
            startActivity(createStoreIntent("market://details"));
        } catch (ActivityNotFoundException anfe) {
            startActivity(createStoreIntent("https://play.google.com/store/apps/details"));
        }
    }

    /**
     * Same target as WhatsAppGif and WhatsAppVideos, told apart only by "vdo" 3, and opened with
     * no ad step.
     */
    public void savedVideos(View view) {
        SharedPreferences.Editor editor = getSharedPreferences("settings_prefs", Activity.MODE_PRIVATE).edit();
        editor.putInt("vdo", 3);
        editor.apply();
        startActivity(new Intent(getApplicationContext(), VideosListActivity.class));
    }


}
