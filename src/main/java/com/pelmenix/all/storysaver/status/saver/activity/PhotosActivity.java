/*
 * Builds a grid of .jpg files from a folder chosen by the img preference and opens the tapped one
 * in PhotosWhatsApp. onCreate lists the files once into imageFiles, and both the grid adapter and
 * the click listener index that list by position, so the grid order and the stored path match. The
 * path travels in the static selectedPath, not in the intent, and even-position taps may go
 * through the interstitial before the pager starts.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import b.b.k.m;

import app.ui.status.NativeAdLoader;

import com.pelmenix.all.storysaver.status.saver.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

/**
 * Grid of the .jpg files that PhotosWhatsApp pages through: WhatsApp Images when "img" is 1, the
 * StatusDownloader copies otherwise. Both screens list the same folder in the same order; a tap
 * stores the file, and PhotosWhatsApp opens on it.
 */
public class PhotosActivity extends m {
    /**
     * Static, so PhotosWhatsApp reads the last tapped file when it is created.
     */
    public static String selectedPath;
    public GridView gridView;
    public ArrayList<File> imageFiles;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The interstitial is set up before the folder is read, so it exists on every path through
        // onCreate, including the early return.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        interstitialAd.a.a(new AdRequest.Builder().build().a);

        new NativeAdLoader().loadAd(PhotosActivity.this);

        String folder;
        // img is read from settings_prefs with 1 as the default, so a missing value lists WhatsApp
        // Images; any other number, not just 2, lists StatusDownloader.
        if (getSharedPreferences("settings_prefs", MODE_PRIVATE).getInt("img", 1) == 1) {
            folder = "/storage/emulated/0/WhatsApp/Media/WhatsApp Images/";
        } else {
            folder = "/storage/emulated/0/StatusDownloader/";
        }
        imageFiles = listImageFiles(new File(folder));
        // When no .jpg is found, the notice pgetxt is shown and onCreate returns early, leaving
        // gridView null and no adapter or listener set.
        if (imageFiles.size() == 0) {
            findViewById(R.id.pgetxt).setVisibility(View.VISIBLE);
            return;
        }
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new ImageGridAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedPath is set before either branch, so the pager reads the tapped file
                // whether it starts now or after the ad; for example, a tap on position 1 of [c,
                // b, a] stores b.
                selectedPath = imageFiles.get(position).getPath();
                // Every other selection shows the interstitial first and opens the pager once it
                // closes.
                if (position % 2 == 0 && interstitialAd.a()) {
                    interstitialAd.a.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            // Repeats the same request call that onCreate makes, then starts the
                            // pager; until the main looper runs this callback, nothing has been
                            // started.
                            interstitialAd.a.a(new AdRequest.Builder().build().a);
                            startActivity(new Intent(getApplicationContext(), PhotosWhatsApp.class));
                        }
                    });
                } else {
                    // Odd positions, and even ones when interstitialAd.a() is false, open the
                    // pager at once.
                    startActivity(new Intent(getApplicationContext(), PhotosWhatsApp.class));
                }
            }
        });
    }

    /**
     * The same walk as PhotosWhatsApp.listImageFiles: newest first per folder, subfolders in place,
     * names ending exactly in ".jpg". A missing folder gives an empty list.
     */
    public ArrayList<File> listImageFiles(File parentPath) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentPath.listFiles();
        if (files == null) {
            return inFiles;
        }
        // Each folder's own listing is sorted, and a subfolder's files are spliced in where the
        // subfolder sorts. For example, a.jpg at 1, sub/ at 2 holding s.jpg, c.jpg at 4 and
        // skip.png at 5 sort to skip.png, c.jpg, sub, a.jpg and give [c.jpg, s.jpg, a.jpg].
        Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        for (File file : files) {
            if (file.isDirectory()) {
                inFiles.addAll(listImageFiles(file));
            } else if (file.getName().endsWith(".jpg")) {
                inFiles.add(file);
            }
        }
        return inFiles;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Adapter over imageFiles: the position doubles as the item id, and getItem returns the File
     * itself.
     */
    public class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return imageFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call and convertView is not reused, which is why the
            // ViewHolder lint warning is suppressed.
            View cell = getLayoutInflater().inflate(R.layout.list_item_image, parent, false);
            // Pictures only: the video marker stays hidden.
            cell.findViewById(R.id.video).setVisibility(View.GONE);
            // Glide loads the picture from the file's path string and fills imageview
            // asynchronously, so the cell is returned before the picture arrives.
            Glide.with(getApplicationContext()).load(imageFiles.get(position).toString()).b()
                    .into(cell.findViewById(R.id.imageview));
            return cell;
        }
    }
}
