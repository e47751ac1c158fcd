/*
 * Plays the chosen video with a seek bar, step buttons, and actions that copy, share or delete the
 * file on screen. onCreate builds the list from the folder that the vdo preference picks, sets the
 * start index and starts playback. After that, currentIndex and videoPath hold the file in view,
 * and every action reads them. progressUpdater moves the seek bar once a second while the video
 * plays; onPrepared and togglePlayback restart it, and user drags on the bar seek the video.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Plays one video. It rebuilds the file list with the same folder choice and ordering as
 * VideosListActivity and starts at the tapped file, wherever the rebuilt list puts it.
 */
public class VideosList extends m {
    public SeekBar seekBar;
    public VideoView videoView;
    public ImageView playButton;
    /**
     * Index into videoFiles; both step methods keep it between 0 and size - 1.
     */
    public int currentIndex;
    /**
     * Path of the file on screen; copy, share and delete act on it rather than on currentIndex.
     */
    public String videoPath;
    public ArrayList<File> videoFiles;
    /**
     * Counts back taps and wraps to 0 on the third; both branches of backVideoPlay step the same
     * way, so the count never changes which file plays.
     */
    public int backClickCount = 0;
    public InterstitialAd interstitialAd;
    /**
     * Same as backClickCount, but wraps on the fifth tap in NextVideoPlay.
     */
    public int nextClickCount = 0;
    /**
     * Reposts itself every 1000 ms only while the video plays, so it stops on pause or at the end.
     * Progress is in milliseconds because onPrepared sets the max to the duration.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBar != null) {
                seekBar.setProgress(videoView.getCurrentPosition());
            }

            if (videoView.isPlaying()) {
                seekBar.postDelayed(progressUpdater, 1000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);

        seekBar = findViewById(R.id.sekbrr);
        // vdo picks the folder: 1 (also when the key is unset) the video folder, 2 the animated
        // gifs folder, any other value the StatusDownloader folder. A missing folder makes
        // listFiles return null and the sort throw, with nothing here to catch it.
        SharedPreferences sharedPreferences = getSharedPreferences("settings_prefs", MODE_PRIVATE);
        int type = sharedPreferences.getInt("vdo",1);
        if (type == 1) {
            videoFiles = listVideoFiles(new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Video/"));
        } else if(type==2){
            videoFiles = listVideoFiles(new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Animated Gifs/"));
        }else {
            videoFiles = listVideoFiles(new File("/storage/emulated/0/StatusDownloader/"));
        }

        playButton = findViewById(R.id.btnplay);
        videoView = findViewById(R.id.vwClick);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest3.a);


        // Each a() callback copies the current file, shows the toast only when the copy returned
        // true, and requests the next ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
              if (copyCurrentVideo()) {
                  Toast.makeText(VideosList.this, "Downloaded...", Toast.LENGTH_SHORT).show();
              }

                AdRequest adRequest4 = new AdRequest.Builder().build();
                interstitialAd.a.a(adRequest4.a);
            }
        });



        // Files added or removed since the grid was built shift the list, so the tapped file is
        // looked up by its path; the tapped position serves only when that path is not listed.
        // get() then throws IndexOutOfBoundsException if the list has become shorter.
        currentIndex = videoFiles.indexOf(new File(String.valueOf(VideosListActivity.selectedVideoPath)));
        if (currentIndex < 0) {
            currentIndex = VideosListActivity.selectedVideoIndex;
        }
        videoPath = String.valueOf(videoFiles.get(currentIndex));
        videoView.setVideoURI(Uri.parse(videoPath));
        // Playback starts 100 ms in; the seek bar max and updater wait for onPrepared, because the
        // duration is not known before the media is prepared.
        videoView.seekTo(100);
        videoView.start();

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                seekBar.setMax(videoView.getDuration());
                seekBar.postDelayed(progressUpdater, 1000);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; each setProgress from progressUpdater also fires this
                // callback with fromUser false, and that must not send the video back to where it
                // already is.
                if (fromUser) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Do nothing
            }
        });
    }

    /**
     * Steps to the next, older file and calls togglePlayback, which starts it when the view is not
     * playing and pauses it otherwise. On the last file the tap does nothing; for example, with 4
     * files at index 3.
     */
    public void NextVideoPlay(View view) {
        nextClickCount ++;

        if (nextClickCount == 5) {
            nextClickCount = 0;
            if (currentIndex >= videoFiles.size() - 1) {
                return;
            }
            currentIndex++;
            videoPath = String.valueOf(videoFiles.get(currentIndex));
            videoView.setVideoURI(Uri.parse(videoPath));
            togglePlayback();
        } else {
            if (currentIndex >= videoFiles.size() - 1) {
                return;
            }
            currentIndex++;
            videoPath = String.valueOf(videoFiles.get(currentIndex));
            videoView.setVideoURI(Uri.parse(videoPath));
            togglePlayback();
        }



    }





    /**
     * Sorts the folder's entries newest first and walks them in that order, adding .mp4 files and,
     * at each subfolder's place, the result of the same walk inside it. Example: a.mp4 at time
     * 300, folder s at 200 holding b.mp4, and c.jpg at 100 give [a.mp4, b.mp4]. The name test is
     * case-sensitive, so .MP4 files are left out.
     */
    public  ArrayList<File> listVideoFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();

        // Descending by lastModified; equal times keep the listFiles order, because sorting an
        // object array is stable.
        Arrays.sort(files, new Comparator()
        {
            public int compare(Object o1, Object o2) {

                if (((File)o1).lastModified() >((File)o2).lastModified()) {
                    return -1;
                } else if (((File)o1).lastModified() < ((File)o2).lastModified()) {
                    return +1;
                } else {
                    return 0;
                }
            }

        });
        for (int i = 0; i < files.length; ++i) {
            File file = files[i];
            if (file.isDirectory()) {
                inFiles.addAll(listVideoFiles(file));
            } else {
                if (file.getName().endsWith(".mp4")) {
                    inFiles.add(file);
                }
            }
        }
        return inFiles;
    }



    /**
     * Mirror of NextVideoPlay: steps to the previous, newer file and does nothing at index 0.
     */
    public void backVideoPlay(View view) {
        backClickCount++;
        if (backClickCount == 3) {
            backClickCount = 0;
            if (currentIndex <= 0) {
                return;
            }
            currentIndex--;
            videoPath = String.valueOf(videoFiles.get(currentIndex));
            videoView.setVideoURI(Uri.parse(videoPath));
            togglePlayback();
        } else {
            if (currentIndex <= 0) {
                return;
            }
            currentIndex--;
            videoPath = String.valueOf(videoFiles.get(currentIndex));
            videoView.setVideoURI(Uri.parse(videoPath));
            togglePlayback();
        }

    }

    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * Returns whether the copy was made, so that the caller reports a download only then.
     */
    public final boolean copyCurrentVideo() {
        // mkdirs runs on every copy; when the folder already exists, it changes nothing.
        File destination = new File(Environment.getExternalStorageDirectory() + File.separator + "StatusDownloader");
        destination.mkdirs();

        File videoFile = new File(videoPath);
        String videoName = videoFile.getName();

        // Names are the local time as yyyy_MM_dd_HH_mm_ss plus a fixed suffix, and Locale.US keeps
        // the digits ASCII. Two copies in the same second get the same name, and FileOutputStream
        // replaces the first.
        SimpleDateFormat dateToStr = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        Date data = new Date();

        File destinationFile = new File(destination, dateToStr.format(data) + "WhatsApp.mp4");

        // The streams are closed even when the copy fails.
        try (FileInputStream inStream = new FileInputStream(videoFile);
             FileOutputStream outStream = new FileOutputStream(destinationFile)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Copies from byte 0 for the source's full size, straight from one channel to the
            // other.
            inChannel.transferTo(0, inChannel.size(), outChannel);
            inStream.close();
            outStream.close();

            // The scan broadcast asks the media scanner to index the new file, so media apps can
            // list it.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri fileContentUri = Uri.fromFile(destinationFile);
            mediaScanIntent.setData(fileContentUri);
            sendBroadcast(mediaScanIntent);
            return true;

        } catch (FileNotFoundException e) {
            // Either failure shows the exception text in a toast, then falls through to return
            // false.
            Toast.makeText(this, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(this, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Switches on the view's current state and sets the icon to the action the next tap will do;
     * starting also restarts progressUpdater, which stopped while paused.
     */
    public final void togglePlayback() {
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setImageResource(R.drawable.play_button);
        } else {
            videoView.start();
            playButton.setImageResource(R.drawable.pause_video_button);
            seekBar.postDelayed(progressUpdater, 1000);
        }
    }

    /**
     * Sends the current file through the system chooser as video/mp4.
     */
    public void sharevdoo(View view)
    {
        Intent shareintnet = new Intent();
        shareintnet.setAction(Intent.ACTION_SEND);
        // A content Uri of the app's provider, which the receiving app can read.
        shareintnet.putExtra(Intent.EXTRA_STREAM, FileProvider.a(this, getPackageName() + ".provider").a(new File(videoPath)));
        shareintnet.setType("video/mp4");
        startActivity(Intent.createChooser(shareintnet, "Share Using"));
    }

    /**
     * Deletes the current file when it exists, shows "Deleted..." in either case, and after 500 ms
     * calls onBackPressed, which finishes this screen.
     */
    public void videodownload(View view)
    {
        File referenceFile = new File(videoPath);
        if (referenceFile.exists()) {
            referenceFile.getAbsoluteFile().delete();
        }

        Toast.makeText(VideosList.this, "Deleted...", Toast.LENGTH_LONG).show();

        // new Handler() binds to the calling thread's looper, here the main thread, so the delayed
        // finish runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();

            }
        }, 500);

    }





    /**
     * Click handler for the play button; the icon change happens in togglePlayback.
     */
    public void videoplay(View view)
    {
        togglePlayback();
    }

}
