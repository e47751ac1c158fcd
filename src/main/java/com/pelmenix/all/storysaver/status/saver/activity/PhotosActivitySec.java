/*
 * Lists the .jpg and .mp4 files of one of two hard-coded status folders in a grid and opens a
 * tapped file in a single-item viewer. onCreate picks the folder from the "isBus" intent extra and
 * fills statusFiles through listMediaFiles. It then either shows the empty text or attaches
 * PhotoGridAdapter and a click listener. Both read statusFiles by grid position, so a grid
 * position is an index into that list. Each click stores the position in the static selectedIndex
 * and may go through the interstitial before it starts SingleVideo or SingleImageView with "isBus"
 * and "path" extras.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.k.m;

import app.ui.status.NativeAdLoader;

import com.pelmenix.all.storysaver.status.saver.R;

import com.bumptech.glide.Glide;
import d.b.a.j;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class PhotosActivitySec extends m {
    public GridView gridView;
    /**
     * Set only when the second folder was chosen from the "isBus" extra, and passed on unchanged
     * as the "isBus" extra to whichever viewer a click starts.
     */
    public boolean isBusiness;
    /**
     * Built once in onCreate and never refreshed, so grid positions and click positions both index
     * straight into this list and must stay in step with it.
     */
    public ArrayList<File> statusFiles;
    /**
     * Static, so it keeps the last tapped position across instances of this activity; it is
     * written just before the parity check that reads it.
     */
    public static int selectedIndex;
    /**
     * Created and first given a request in onCreate; the click handler reuses the same instance,
     * and each listener it sets replaces the one set before.
     */
    public InterstitialAd interstitialAd;

    public PhotosActivitySec() {
        this.isBusiness = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest.a);

        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.loadAd(PhotosActivitySec.this);

        final TextView emptyView = findViewById(R.id.pgetxt);

        // No intent or no extras selects the default folder, and extras with "isBus" missing or
        // false lead there too, so only a true "isBus" switches folders.
        if (getIntent() == null || getIntent().getExtras() == null) {
            this.statusFiles = listMediaFiles(new File("/storage/emulated/0/WhatsApp/Media/.Statuses/"));
        } else if (getIntent().getBooleanExtra("isBus", false)) {
            this.statusFiles = listMediaFiles(new File("/storage/emulated/0/WhatsApp Business/Media/.Statuses/"));
            this.isBusiness = true;
        } else {
            this.statusFiles = listMediaFiles(new File("/storage/emulated/0/WhatsApp/Media/.Statuses/"));
        }
        // With no files the grid gets neither an adapter nor a click listener, so only the empty
        // text is shown.
        if (this.statusFiles.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            this.gridView = findViewById(R.id.gridview);
            PhotoGridAdapter baseAdapter = new PhotoGridAdapter();
            gridView.setAdapter(baseAdapter);

            this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Every tap, whether or not it goes through the ad, first stores false under
                    // "chknmbr" in settings_prefs; apply() writes it asynchronously.
                    SharedPreferences preferences = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("chknmbr", false);

                    editor.apply();
                    selectedIndex = position;
                    Intent obj;
                    // Every other selection shows the interstitial first and opens the item once it closes
                    if (selectedIndex % 2 == 0) {
                        // When interstitialAd.a() is false, an even position falls through to the
                        // direct branches below, so position 4 then opens at once just as position
                        // 3 does.
                        if (interstitialAd.a()) {
                            interstitialAd.a.c();
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void a() {
                                    // In this branch the viewer starts only from this listener,
                                    // after a fresh AdRequest is passed to the ad again; position
                                    // is captured from the tap, and the file is looked up when the
                                    // callback runs.
                                    AdRequest adRequest1 = new AdRequest.Builder().build();
                                    interstitialAd.a.a(adRequest1.a);
                                    Intent intent;
                                    // Names ending in ".mp4" open SingleVideo and all others,
                                    // which are the .jpg files, open SingleImageView; the same
                                    // test is repeated in the direct branches below.
                                    if (statusFiles.get(position).getName().endsWith(".mp4")) {
                                        intent = new Intent(PhotosActivitySec.this.getApplicationContext(), SingleVideo.class);
                                    } else {
                                        intent = new Intent(PhotosActivitySec.this.getApplicationContext(), SingleImageView.class);
                                    }
                                    intent.putExtra("isBus", isBusiness);
                                    intent.putExtra("path", statusFiles.get(position).getAbsolutePath());
                                    PhotosActivitySec.this.startActivity(intent);
                                }
                            });
                            // Returning here leaves obj unassigned and unused, so in this branch
                            // nothing starts until the listener runs.
                            return;
                        } else if (statusFiles.get(position).getName().endsWith(".mp4")) {
                            obj = new Intent(getApplicationContext(), SingleVideo.class);
                        } else {
                            obj = new Intent(getApplicationContext(), SingleImageView.class);
                        }
                    } else if (statusFiles.get(position).getName().endsWith(".mp4")) {
                        obj = new Intent(getApplicationContext(), SingleVideo.class);
                    } else {
                        obj = new Intent(getApplicationContext(), SingleImageView.class);
                    }
                    // Both direct branches share these extras: "isBus" carries isBusiness and
                    // "path" carries the file's absolute path.
                    obj.putExtra("isBus", isBusiness);
                    obj.putExtra("path", statusFiles.get(position).getAbsolutePath());
                    startActivity(obj);
                }
            });
        }
    }

    /**
     * Walks the folder recursively, keeping names that end exactly (case-sensitive) in ".jpg" or
     * ".mp4". Each directory's entries are sorted newest first, and a subfolder's files
     * are inserted at that subfolder's place in the order.
     */
    public ArrayList<File> listMediaFiles(File parentPath) {
        ArrayList<File> inFiles = new ArrayList<>();
        // listFiles() gives null for a missing or unreadable folder, so Arrays.sort throws, the
        // catch logs it and an empty list is returned; a missing subfolder drops only its own
        // entries.
        File[] files = parentPath.listFiles();
        try {
            // LASTMODIFIED_REVERSE orders by modification time, newest first; files modified at
            // times 5, 9 and 7 come out as 9, 7, 5.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(listMediaFiles(file));
                } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                    inFiles.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inFiles;
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of using the default back handling.
        finish();
    }

    /**
     * One cell per statusFiles entry; getItem returns the File itself and every item id is 0.
     */
    public class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return PhotosActivitySec.this.statusFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return PhotosActivitySec.this.statusFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View arg1, ViewGroup arg2) {
            // A new cell is inflated on every call and the recycled view is ignored, which is what
            // the ViewHolder lint suppression silences.
            View selectedView = getLayoutInflater().inflate(R.layout.list_item_image, arg2, false);
            ImageView viewHolder = selectedView.findViewById(R.id.imageview);
            // Matches "mp4" without the dot; because the list only holds .jpg and .mp4 names, the
            // result is the same. GONE hides the video marker.
            if (!PhotosActivitySec.this.statusFiles.get(position).toString().endsWith("mp4")) {
                selectedView.findViewById(R.id.video).setVisibility(View.GONE);
            }

            // Glide is given the path string for every entry, .mp4 files included.
            j requestBuilder = Glide.with(PhotosActivitySec.this.getApplicationContext()).load(PhotosActivitySec.this.statusFiles.get(position).toString()).b();
            requestBuilder.into(viewHolder);
            return selectedView;
        }
    }
}
