/*
 * Shows status images in a swipeable pager and lets the user save or share one of them. onCreate
 * lists every .jpg under one of two fixed status folders, picked by the "isBus" extra. It finds
 * the "path" extra's position in that list and gives the list to ImagePagerAdapter, which builds
 * one ImageView per page. A pager callback stores a page's file in currentPath, and both saveImage
 * and shareImage act on that field. Download clicks either go through iDownloadAd's listener or
 * call saveImage directly, depending on iDownloadAd.a().
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.ui.status.NativeAdLoader;

import com.bumptech.glide.Glide;
import d.b.a.j;
import d.e.a.a.i;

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

/**
 * Full-screen pager over every .jpg found under the status folder, opened at the file given in the
 * "path" extra. Download copies the page the pager last settled on into StatusDownloader, and
 * share sends that page's file.
 */
public class SingleImageView extends m {

    /**
     * Each page that ImagePagerAdapter builds replaces this field, so it holds the object made for
     * the most recently created page, not necessarily the one on screen.
     */
    public i photoAttacher;
    /**
     * Starts at 1, but onCreate overwrites it with the selected file's list position before the
     * pager reads it.
     */
    public int index = 1;
    public ImageView imgDownload;
    public ImageView imgShare;
    /**
     * Newest-first within each folder, and ImagePagerAdapter reads this same list object rather
     * than a copy.
     */
    public ArrayList<File> imagesList;
    public InterstitialAd iDownloadAd;
    /**
     * Empty until the pager callback first stores a file; saveImage and shareImage read whatever
     * is here at click time.
     */
    public String selectedPath, currentPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_slide_activity);
        this.imgDownload = findViewById(R.id.imgdown);
        this.imgShare = findViewById(R.id.imgshare);
        // The "path" extra must be present: a null here makes new File(null) throw a
        // NullPointerException when the index is looked up below.
        this.selectedPath = getIntent().getStringExtra("path");
        String str;

        if (getIntent().getBooleanExtra("isBus", false)) {
            str = "/storage/emulated/0/WhatsApp Business/Media/.Statuses/";
        }else{
            str = "/storage/emulated/0/WhatsApp/Media/.Statuses/";
        }
        // The list has to exist before the index lookup and before the adapter is built, because
        // the adapter takes its reference at construction.
        this.imagesList = listImages(new File(str));
        this.iDownloadAd = new InterstitialAd(this);

        this.iDownloadAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();

        this.iDownloadAd.a.a(adRequest.a);
        // This first listener saves and then asks for a new ad; a download click that finds
        // iDownloadAd.a() true swaps it for a listener that asks first and saves after.
        this.iDownloadAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                if (SingleImageView.this.saveImage()) {
                    Toast.makeText(SingleImageView.this.getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                }
                AdRequest adRequest = new AdRequest.Builder().build();

                SingleImageView.this.iDownloadAd.a.a(adRequest.a);
            }

        });
        // File.equals compares path strings, so the extra must spell the folder path plus file
        // name exactly as listFiles produced it; otherwise indexOf gives -1.
        this.index = this.imagesList.indexOf(new File(this.selectedPath));
        new NativeAdLoader().loadAd(this);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());


        ViewPager viewPager = findViewById(R.id.pagrrr);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.setCurrentItem(this.index);

        viewPager.a(new ViewPager.j() {

            @Override
            public void b(int i) {
            }

            @Override
            public void a(int i) {

            }

            @Override
            public void a(int i, float f, int i2) {
                // A third argument of 0 means the page sits with no pixel offset, so the file at
                // position i is the one stored for download and share.
                if (i2 == 0) {
                    SingleImageView.this.currentPath = String.valueOf(SingleImageView.this.imagesList.get(i));
                }
            }
        });
        this.imgDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When iDownloadAd.a() is true, the save waits for the AdListener callback registered
                // below. Otherwise it runs at once.
                if (SingleImageView.this.iDownloadAd.a()) {
                    SingleImageView.this.iDownloadAd.a.c();
                    SingleImageView.this.iDownloadAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            SingleImageView.this.iDownloadAd.a.a(adRequest.a);
                            if (SingleImageView.this.saveImage()) {
                                Toast.makeText(SingleImageView.this.getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                } else {
                    if (SingleImageView.this.saveImage()) {
                        Toast.makeText(SingleImageView.this.getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleImageView.this.shareImage();
            }
        });
    }

    /**
     * Walks the tree depth first, sorting each folder's entries newest first and splicing a
     * subfolder's images in at that subfolder's own place. For example, entries a.jpg (newest),
     * sub/, b.jpg give a.jpg, then sub's images, then b.jpg.
     */
    public ArrayList<File> listImages(File directory) {
        ArrayList<File> arrayList = new ArrayList();
        File[] listFiles = directory.listFiles();
        try {
            // listFiles returns null for a missing or unreadable folder; the sort then throws a
            // NullPointerException, which the catch absorbs, so that folder yields an empty list.
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : listFiles) {
                if (file.isDirectory()) {
                    arrayList.addAll(listImages(file));
                } else if (file.getName().endsWith(".jpg")) {
                    arrayList.add(file);
                }
            }
        } catch (Exception e) {
            // Whatever was gathered before the exception is still returned.
            e.printStackTrace();
        }
        return arrayList;
    }

    /**
     * Serves the pages: one method reports the list size, one builds and adds an ImageView for a
     * position, one removes it again, and one matches a page's view to its key.
     */
    public class ImagePagerAdapter extends b.v.a.a_2 {
        public Context mContext;
        /**
         * Copies the outer reference when the adapter is constructed.
         */
        public ArrayList<File> imagesList = SingleImageView.this.imagesList;

        public ImagePagerAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public boolean a(View view, Object obj) {
            // The key returned for a page is its ImageView itself, so identity is the match.
            return view == obj;
        }


        @Override
        public void a(ViewGroup viewGroup, int i, Object obj) {
            // The cast holds because every page key is the ImageView created below.
            viewGroup.removeView((ImageView) obj);
        }

        @Override
        public int a() {
            return this.imagesList.size();
        }

        @Override
        public Object a(ViewGroup viewGroup, int i) {
            ImageView imageView = new ImageView(this.mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The file's path string is what Glide is given to load.
            String imgePath = String.valueOf(this.imagesList.get(i));
            j requestBuilder = Glide.with(imageView.getContext()).c();
            requestBuilder.G = imgePath;
            requestBuilder.M = true;
            requestBuilder.into(imageView);
            imageView.setAdjustViewBounds(true);
            SingleImageView.this.photoAttacher = new i(imageView);
            i attacher = SingleImageView.this.photoAttacher;
            if (attacher.C) {
                attacher.a(attacher.i_2.getDrawable());
            } else {
                attacher.n();
            }
            // Added at child index 0; the same view is returned as the page key.
            viewGroup.addView(imageView, 0);
            return imageView;
        }
    }

    /**
     * Returns whether the copy was made, so that callers report a download only then.
     */
    public final boolean saveImage() {
        // A StatusDownloader folder at the external storage root, created only when absent.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "StatusDownloader");
        if (!file.exists()) {
            file.mkdirs();
        }
        // With currentPath still empty, this is new File(""), so opening it throws
        // FileNotFoundException and the method returns false.
        File file2 = new File(this.currentPath);
        // The name is the current time down to the second plus a fixed suffix; two saves within
        // the same second get the same name, and FileOutputStream truncates the earlier copy.
        File file3 = new File(file, new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date()) + "WhatsApp.jpg");
        // The channels are closed even when the copy fails.
        try (FileChannel channel = new FileInputStream(file2).getChannel();
             FileChannel channel2 = new FileOutputStream(file3).getChannel()) {
            // Copies from byte 0 through the source's size, so the whole file is sent in one call.
            channel.transferTo(0, channel.size(), channel2);
            channel.close();
            channel2.close();
            Toast.makeText(SingleImageView.this, "Downloading...", Toast.LENGTH_LONG).show();
            // Asks the media scanner to index the new copy so gallery apps can list it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file3)));
            return true;
        } catch (FileNotFoundException e) {
            // The toast carries the exception's text, and the method falls through to return
            // false.
            Toast.makeText(this, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e2) {
            Toast.makeText(this, "Error..! \n" + e2, Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
        }
        return false;
    }

    public void shareImage() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A content Uri of the app's provider, which the receiving app can read.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.a(this, getPackageName() + ".provider").a(new File(this.currentPath)));
        // Matches the .jpg-only listing.
        shareIntent.setType("image/jpeg");
        // The chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }

}
