/*
 * Shows the videos of the folder that the vdo preference picks as a thumbnail grid, and opens
 * VideosList for the one tapped. onCreate loads an interstitial and a native ad, builds videoFiles
 * with listVideoFiles, and attaches VideoGridAdapter, which reads videoFiles for its count, items
 * and thumbnails. A tap at an even position may pass through the interstitial before VideosList
 * opens; an odd position opens it at once.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import b.b.k.m;

import com.bumptech.glide.Glide;
import com.pelmenix.all.storysaver.status.saver.R;
import app.ui.status.NativeAdLoader;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Thumbnail grid. A tap stores the position and file in static fields that VideosList reads
 * instead of Intent extras.
 */
public class VideosListActivity extends m {
    /**
     * Set on each tap before VideosList starts; being static, it keeps the last tap for as long as
     * the process lives.
     */
    public static String selectedVideoPath;


    public GridView gridView;
    public ArrayList<File> videoFiles = new ArrayList<>();
    public InterstitialAd interstitialAd;
    /**
     * Grid position of the last tap; VideosList falls back to it only when the path is not in its
     * list.
     */
    public static int selectedVideoIndex;

    static {
        new String();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_videos_layout);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest3 = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest3.a);

        // This a() opens VideosList and requests a new ad; a tap that takes the interstitial path
        // replaces this listener with its own.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                Intent intent = new Intent(getApplicationContext(), VideosList.class);
                startActivity(intent);
                AdRequest adRequest4 = new AdRequest.Builder().build();
                interstitialAd.a.a(adRequest4.a);
            }
        });


        NativeAdLoader nativeAdLoader=new NativeAdLoader();
        nativeAdLoader.loadAd(this);

        SharedPreferences sharedPreferences = getSharedPreferences("settings_prefs",MODE_PRIVATE);
        // Only 1, 2 and 3 choose a folder; any other value keeps the empty list, so the grid shows
        // nothing.
        int type = sharedPreferences.getInt("vdo",1);

        // A missing or unreadable folder makes listFiles return null and the sort throw; the catch
        // shows the exception and returns before the grid gets an adapter.
        try {
            if (type == 1) {
                File file = new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Video/");
                videoFiles = listVideoFiles(file);
            } else if (type == 2) {
                File file = new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Animated Gifs/");
                videoFiles = listVideoFiles(file);
            } else if (type == 3) {
                File file = new File("/storage/emulated/0/StatusDownloader/");
                videoFiles = listVideoFiles(file);
            }
        }catch (Exception e)
        {
            Toast.makeText(VideosListActivity.this, ""+e, Toast.LENGTH_SHORT).show();
            return ;
        }


        gridView = findViewById(R.id.gridview1);
        VideoGridAdapter adapter = new VideoGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setClickable(true);


    }





    /**
     * Same walk as VideosList.listVideoFiles: newest first by lastModified, subfolders expanded in
     * place, only names ending in .mp4. A change to one copy needs the same change in the other,
     * or the player's list no longer matches this grid.
     */
    public ArrayList<File> listVideoFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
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
        for (File file : files) {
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

    public class VideoGridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // VideosList rebuilds this list the same way and finds the tapped file in it.
            return videoFiles.size();
        }

        @Override
        public Object getItem(int i) {
            return videoFiles.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // A new row is inflated on every call and convertView is not reused; Glide loads the
            // thumbnail from the file path.
            View view = getLayoutInflater().inflate(R.layout.video_item, viewGroup, false);
            final ImageView thumbnail = view.findViewById(R.id.videoviewimg);

            Glide.with(VideosListActivity.this).load(videoFiles.get(position).toString()).b().into(thumbnail);
            thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both static fields are written before any branch, so VideosList sees this
                    // tap whether it opens now or after the ad.
                    selectedVideoPath = String.valueOf(videoFiles.get(position));
                    selectedVideoIndex = position;
                    Intent intent ;

                    // Even positions (0, 2, 4 ...) check interstitialAd.a(). When it is true, the
                    // code calls a.c(), installs a listener whose a() requests a new ad and opens
                    // VideosList, and returns without starting it here. Odd positions, or a false
                    // result, reach startActivity at once; for example, position 3 opens the
                    // player immediately.
                    if(position % 2 ==0) {

                        if(interstitialAd.a())
                        {
                            interstitialAd.a.c();

                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void a() {
                                    AdRequest adRequest4 = new AdRequest.Builder().build();
                                    interstitialAd.a.a(adRequest4.a);

                                    Intent intent = new Intent(getApplicationContext(), VideosList.class);
                                    startActivity(intent);

                                }
                            });


                            return;
                    }
                        else
                    {
                        intent = new Intent(getApplicationContext(), VideosList.class);
                        }
                    }
                    else {
                        intent = new Intent(getApplicationContext(), VideosList.class);
                    }
                    startActivity(intent);

                }
            });



            return view;
        }
    }

    @Override
    public void onBackPressed() {

        finish();

    }
}
