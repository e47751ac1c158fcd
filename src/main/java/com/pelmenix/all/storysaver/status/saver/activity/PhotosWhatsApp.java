/*
 * Shows the .jpg files of one folder in a swipeable pager and lets the user copy, share or delete
 * the page on screen. The "img" value in settings_prefs picks the folder: 1 or no value selects
 * the media images folder, and any other value selects the StatusDownloader folder that saveImage
 * writes to. onCreate must fill the static imageFiles before ImagePagerAdapter is built, because
 * the adapter takes that reference when it is constructed. The page listener keeps currentPath on
 * the settled page's file, and download, share and delete all act on currentPath. A download may
 * pass through the interstitial, whose listener then runs saveImage.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import b.b.k.m;
import b.v.a.a_2;

import app.ui.status.NativeAdLoader;

import com.pelmenix.all.storysaver.status.saver.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.bumptech.glide.Glide;
import d.b.a.j;
import d.e.a.a.i;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class PhotosWhatsApp extends m {

    /**
     * Static and replaced on every onCreate; the pager adapter holds the same list object, and the
     * page listener indexes it by page position.
     */
    public static ArrayList<File> imageFiles;
    /**
     * Reassigned for every page the adapter builds, so it holds the one made for the last page
     * built, which is not necessarily the visible page.
     */
    public i photoAttacher;
    public InterstitialAd interstitialAd;
    /**
     * File path of the settled page; it keeps its initial empty value until the page listener
     * first sees a third argument of 0.
     */
    public String currentPath = "";
    public ImageView downloadButton;
    /**
     * The place of PhotosActivity.selectedPath in this screen's own listing, which files added or
     * removed since the grid was built may shift. It is -1 when the file is not listed, and the
     * pager then opens on its first page.
     */
    public int startIndex;
    public ImageView shareButton;
    public ImageView deleteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_image_show_layout);
        this.downloadButton = findViewById(R.id.imgdown);
        this.shareButton = findViewById(R.id.imgshare);
        this.deleteButton = findViewById(R.id.delete);

        SharedPreferences sharedPreferences = getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
        String storiesPath;
        // getInt defaults to 1, so a missing "img" entry reads as the images folder, while a
        // stored 2, for example, selects StatusDownloader.
        if (sharedPreferences.getInt("img", 1) == 1) {
            storiesPath = "/storage/emulated/0/WhatsApp/Media/WhatsApp Images/";
        } else {
            storiesPath = "/storage/emulated/0/StatusDownloader/";
        }

        imageFiles = listImageFiles(new File(storiesPath));
        // File.equals compares pathnames, so a selected path written in another form is not found
        // and gives -1.
        startIndex = imageFiles.indexOf(new File(String.valueOf(PhotosActivity.selectedPath)));
        NativeAdLoader nativeAdLoader = new NativeAdLoader();
        nativeAdLoader.loadAd(PhotosWhatsApp.this);

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstial));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.a.a(adRequest1.a);

        // Set before any click and replaced when the download button finds interstitialAd.a()
        // true; this first listener also runs saveImage and shows the toast once the copy is made.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void a() {
                if (saveImage()) {
                    Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                }
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.a.a(adRequest.a);
            }
        });

        ViewPager pager = findViewById(R.id.pagrrr);
        // Built after imageFiles is filled so that the adapter picks up that list.
        pager.setAdapter(new ImagePagerAdapter(this));
        pager.setCurrentItem(this.startIndex);

        // Tracks the file of the page that has settled on screen
        pager.a(new ViewPager.j() {

            @Override
            public void a(int position, float positionOffset, int pageScrollState) {
                // currentPath changes only when the third argument is 0, and then it takes the
                // file at position.
                if (pageScrollState == 0) {
                    currentPath = String.valueOf(imageFiles.get(position));
                }
            }

            @Override
            public void b(int state) {
            }

            @Override
            public void a(int arg0) {
            }

        });

        this.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches end in saveImage() and, once it has copied, the "Downloaded..."
                // toast; in the first branch they run only from the callback.
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void a() {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.a.a(adRequest.a);
                            if (saveImage()) {
                                Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (saveImage()) {
                        Toast.makeText(getApplicationContext(), "Downloaded...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImage();
            }
        });

        this.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless currentPath names an existing file.
                File file = new File(currentPath);
                if (file.exists()) {
                    file.getAbsoluteFile().delete();
                    Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_SHORT).show();
                    // After the toast the activity closes half a second later through
                    // onBackPressed, which finishes it; the listing is not rebuilt here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Recursive .jpg walk, newest first per directory, with a subfolder's files placed at that
     * subfolder's position; unlike the grid listings, a failure is reported in a long toast rather
     * than only logged.
     */
    public ArrayList<File> listImageFiles(File parentPath) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentPath.listFiles();

        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    inFiles.addAll(listImageFiles(files[i]));
                } else {
                    if (files[i].getName().endsWith(".jpg")) {
                        inFiles.add(files[i]);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
        }
        return inFiles;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pages read this.imageFiles, which is the list object the static field held when the adapter
     * was made; a later onCreate that reassigns the static field leaves this adapter on its old
     * list.
     */
    public class ImagePagerAdapter extends a_2 {
        public Context context;
        public ArrayList<File> imageFiles = PhotosWhatsApp.imageFiles;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int a() {
            return this.imageFiles.size();
        }

        @Override
        public void a(ViewGroup container, int position, Object object) {
            // Removes from the container the ImageView that the page-building method returned as
            // the page object.
            container.removeView((ImageView) object);
        }

        @Override
        public boolean a(View container, Object object) {
            // A page object is its own ImageView, so an identity comparison matches a view to its
            // page.
            return container == object;
        }

        @Override
        public Object a(ViewGroup container, int position) {
            // Builds one ImageView per page, hands the path string to Glide, attaches a new i,
            // adds the view at index 0 and returns the view as the page object.
            ImageView imageView = new ImageView(this.context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String imagePath = String.valueOf(this.imageFiles.get(position));
            j requestBuilder = Glide.with(this.context).c();
            requestBuilder.G = imagePath;
            requestBuilder.M = true;
            requestBuilder.into(imageView);
            imageView.setAdjustViewBounds(true);
            photoAttacher = new i(imageView);
            if (photoAttacher.C) {
                photoAttacher.a(photoAttacher.i_2.getDrawable());
            } else {
                photoAttacher.n();
            }
            container.addView(imageView, 0);
            return imageView;
        }
    }

    /**
     * Static route to saveImage; its boolean result is dropped, so no "Downloaded..." toast
     * follows.
     */
    public static void saveImageFor(PhotosWhatsApp photosWhatsApp) {
        photosWhatsApp.saveImage();
    }

    /**
     * Returns whether the copy was made, so that callers report a download only then.
     */
    public final boolean saveImage() {
        // The target is StatusDownloader under external storage; the result of mkdirs is not
        // checked, and if the folder is still absent the output stream throws
        // FileNotFoundException and the method returns false.
        File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("StatusDownloader").toString());
        file.mkdirs();
        File input = new File(this.currentPath);
        // Locale.US keeps the timestamp digits in ASCII; the name is a timestamp at one-second
        // resolution followed by a fixed suffix, so two saves in the same second share a name and
        // the later one overwrites the earlier.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);
        Date mDate = new Date();
        File outFile = new File(file, new StringBuilder().append(mSimpleDateFormat.format(mDate)).append("WhatsApp.jpg").toString());
        // The streams are closed even when the copy fails.
        try (FileInputStream inStream = new FileInputStream(input);
             FileOutputStream outStream = new FileOutputStream(outFile)) {
            FileChannel in = inStream.getChannel();
            FileChannel out = outStream.getChannel();
            // The whole source, from byte 0 up to in.size(), is handed to the output channel in a
            // single transferTo call.
            in.transferTo(0, in.size(), out);
            inStream.close();
            outStream.close();
            Toast.makeText(this, "Downloading...", Toast.LENGTH_LONG).show();

            // The scan broadcast asks the media scanner to index the new copy so that it appears
            // in galleries.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(outFile));
            sendBroadcast(intent);
            return true;
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Error..! \n" + e, Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Exception e2) {
            Toast.makeText(this, "Error..! \n" + e2, Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
        }
        return false;
    }

    public void shareImage() {
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // Shares currentPath as image/jpeg through a chooser, as a content Uri of the app's
        // provider so that the receiving app can read it.
        shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.a(this, getPackageName() + ".provider").a(new File(this.currentPath)));
        shareIntent.setType("image/jpeg");
        startActivity(Intent.createChooser(shareIntent, "Share Using"));
    }
}
