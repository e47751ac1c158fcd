/*
 * Plays status videos one at a time with a seek bar, step buttons and save and share actions.
 * onCreate lists every .mp4 under the folder picked by "isBus", finds the "path" extra in that
 * list and starts playing it. vdpath then follows whichever file is loaded, and it is the file
 * that saveVideo and sharevdoo act on. NextVideoPlay and backVideoPlay move index through
 * videoList, load the new file and call videoPlay, which toggles play and pause and restarts the
 * seek bar updates.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Plays one .mp4 from the status folder chosen by "isBus". Next and back step through every .mp4
 * found there. Download copies the file in vdpath into StatusDownloader, and share sends that file.
 */
public class SingleVideo extends m {

    /**
     * Loaded once in onCreate and reloaded after each dismissal in videodownload.
     */
    public InterstitialAd fbInterstitialAd;
    public String startPath;
    /**
     * Position of vdpath in videoList; -1 when the start file was not found there.
     */
    public int index;
    public ArrayList<File> videoList;
    public int MODE_Next = 0;
    public int MODE_Back = 0;
    public VideoView dcvideo;
    /**
     * Set from startPath and then from each Next or Back step; the save and share methods read it
     * at click time.
     */
    public String vdpath;
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public ImageView btnplay;
    public SeekBar sekbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_video_show);
        this.sekbar = findViewById(R.id.sekbrr);
        // The "path" extra must be present: new File(null) in the index lookup below throws a
        // NullPointerException.
        this.startPath = getIntent().getStringExtra("path");
        String str;
        if (getIntent().getBooleanExtra("isBus", false)) {
            str = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";
        }else{
            str = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
        }
        // Same newest-first, depth-first order as the image listing; an unreadable folder gives an
        // empty list.
        this.videoList = listVideos(new File(str));
        this.btnplay = findViewById(R.id.btnplay);
        this.dcvideo = findViewById(R.id.vwClick);
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);

        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest.a);

        // Each download press that finds interstitialAd.a() true replaces this with an equivalent
        // callback.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                if (saveVideo()) {
                    Toast.makeText(SingleVideo.this, "Downloaded...", Toast.LENGTH_SHORT).show();
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.a.a(adRequest.a);
            }

        });
        this.fbInterstitialAd = new InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
        this.fbInterstitialAd.loadAd();
        // File.equals compares path strings, so the extra must match the listed path exactly; with
        // -1, the first Next press loads entry 0.
        this.index = this.videoList.indexOf(new File(this.startPath));
        this.vdpath = this.startPath;
        this.dcvideo.setVideoURI(Uri.parse(this.vdpath));
        // Playback starts 100 ms into the clip; VideoView applies the seek once the file is
        // prepared.
        this.dcvideo.seekTo(100);
        this.dcvideo.start();
        // Preparation is asynchronous, so this listener still fires although it is set after
        // start().
        this.dcvideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The maximum is the duration in milliseconds, so progress values are times. For a
                // 30 s clip the max is 30000, and dragging to the middle gives 15000, which is
                // passed straight to seekTo.
                SingleVideo.this.sekbar.setMax(SingleVideo.this.dcvideo.getDuration());
                SingleVideo.this.sekbar.postDelayed(SingleVideo.this.progressRunnable, 1000);
            }
        });
        this.sekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Only user drags seek; progress set by progressRunnable arrives with z false, so
                // it does not seek.
                if (z) {
                    SingleVideo.this.dcvideo.seekTo(i);
                }
            }
        });
    }

    // Updates the seek bar every second while the video is playing
    public Runnable progressRunnable = new Runnable() {
        // A field initializer, so the Runnable exists from construction, before onCreate first
        // posts it.
        @Override
        public void run() {
            if (SingleVideo.this.sekbar != null) {
                SingleVideo.this.sekbar.setProgress(dcvideo.getCurrentPosition());
            }
            // Rescheduling stops once playback is paused or ended; videoPlay posts the Runnable
            // again when playback resumes.
            if (SingleVideo.this.dcvideo.isPlaying()) {
                SingleVideo.this.sekbar.postDelayed(progressRunnable, 1000);
            }
        }
    };

    /**
     * There are three paths. If interstitialAd.a() is true, the save waits for the AdListener callback.
     * Otherwise, if the interstitial is loaded, the save runs when it is dismissed, after a new
     * one starts loading. Otherwise the save runs at once. "Downloading..." is shown first on
     * every path.
     */
    public void videodownload(View view) {
        Toast.makeText(SingleVideo.this, "Downloading...", Toast.LENGTH_LONG).show();
        if (interstitialAd.a()) {
            interstitialAd.a.c();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void a() {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    interstitialAd.a.a(adRequest.a);

                    if (saveVideo()) {
                        Toast.makeText(SingleVideo.this, "Downloaded...", Toast.LENGTH_SHORT).show();
                    }
                }

            });

        } else if (this.fbInterstitialAd.isAdLoaded()) {
            this.fbInterstitialAd.show();
            this.fbInterstitialAd.setAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    super.onInterstitialDismissed(ad);
                    // Loading the next ad before saving lets a later press show one again.
                    SingleVideo.this.fbInterstitialAd.loadAd();
                    if (SingleVideo.this.saveVideo()) {
                        Toast.makeText(SingleVideo.this, "Downloaded...", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            if (saveVideo()) {
                Toast.makeText(SingleVideo.this, "Downloaded...", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public void NextVideoPlay(View view) {
        this.MODE_Next++;
        if (this.MODE_Next == 5) {
            this.MODE_Next = 0;
            // index stops at the last entry: with 4 videos, index 3 returns at once; an empty list
            // gives size() - 1 = -1, so every press returns.
            if (this.index >= this.videoList.size() - 1) {
                return;
            }
        } else if (this.index >= this.videoList.size() - 1) {
            return;
        }
        this.index++;
        // vdpath follows index so that save and share use the newly loaded file.
        this.vdpath = String.valueOf(this.videoList.get(this.index));
        this.dcvideo.setVideoURI(Uri.parse(this.vdpath));
        // After setVideoURI, isPlaying is false for the new file, so videoPlay takes its start
        // branch and reposts the progress updates.
        videoPlay();
    }

    public ArrayList<File> listVideos(File directory) {
        ArrayList<File> arrayList = new ArrayList();
        File[] listFiles = directory.listFiles();
        // listFiles returns null for a non-folder or unreadable path; returning early keeps the
        // sort from throwing.
        if (listFiles == null) {
            return arrayList;
        }
        Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (File file : listFiles) {
            if (file.isDirectory()) {
                arrayList.addAll(listVideos(file));
            } else if (file.getName().endsWith(".mp4")) {
                arrayList.add(file);
            }
        }
        return arrayList;
    }

    public void backVideoPlay(View view) {
        this.MODE_Back++;
        if (this.MODE_Back == 3) {
            this.MODE_Back = 0;
            // index 0 or -1 both return, so Back never goes below the first entry.
            if (this.index <= 0) {
                return;
            }
        } else if (this.index <= 0) {
            return;
        }
        this.index--;
        this.vdpath = String.valueOf(this.videoList.get(this.index));
        this.dcvideo.setVideoURI(Uri.parse(this.vdpath));
        videoPlay();
    }

    /**
     * Returns whether the copy was made, so that callers report a download only then.
     */
    public final boolean saveVideo() {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "StatusDownloader");
        // Called every time; when the folder already exists, mkdirs just returns false.
        file.mkdirs();
        File file2 = new File(this.vdpath);
        String fileName = file2.getName();
        // The current time down to the second plus a fixed suffix; two saves within one second
        // share a name, and the later copy overwrites the first.
        File file3 = new File(file, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date()) + "WhatsApp.mp4");
        // The channels are closed even when the copy fails.
        try (FileChannel channel = new FileInputStream(file2).getChannel();
             FileChannel channel2 = new FileOutputStream(file3).getChannel()) {
            // Copies from byte 0 through the source's size in one call.
            channel.transferTo(0, channel.size(), channel2);
            channel.close();
            channel2.close();
            // Asks the media scanner to index the copy so gallery apps show it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file3)));
            return true;
        } catch (FileNotFoundException e) {
            // Any failure, including a missing source, shows the exception text and returns false.
            Toast.makeText(this, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e2) {
            Toast.makeText(this, "Error..! \n" + e2, Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
        }
        return false;
    }

    public final void videoPlay() {
        // Toggles by current state and swaps the button icon to match.
        if (this.dcvideo.isPlaying()) {
            this.dcvideo.pause();
            this.btnplay.setImageResource(R.drawable.play_button);
        } else {
            this.dcvideo.start();
            this.btnplay.setImageResource(R.drawable.pause_video_button);
            // Starts a new one-second update chain, because progressRunnable stops posting itself
            // while paused.
            this.sekbar.postDelayed(this.progressRunnable, 1000);
        }
    }

    public void sharevdoo(View view) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // A content Uri of the app's provider, which the receiving app can read.
        intent.putExtra("android.intent.extra.STREAM", FileProvider.a(this, getPackageName() + ".provider").a(new File(this.vdpath)));
        // Matches the .mp4-only listing.
        intent.setType("video/mp4");
        startActivity(Intent.createChooser(intent, "Share Using"));
    }

    /**
     * The View parameter gives it the public void (View) form that a layout's android:onClick
     * attribute needs.
     */
    public void videoplay(View view) {
        videoPlay();
    }
}
