/*
 * Shows every .jpg found recursively under the profile photos folder in a grid, newest first
 * within each directory, with share and delete buttons on each cell. onCreate creates the
 * StatusDownloader folder when it is absent and calls loadPhotos, which lists the files into
 * photoFiles and sets a fresh ProfilePhotoAdapter. A successful delete goes through refreshPhotos
 * back into loadPhotos, so the grid is rebuilt from disk after each removal.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.b.k.m;

import app.ui.status.NativeAdLoader;

import com.pelmenix.all.storysaver.status.saver.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class ProfilePhotos extends m {
    public GridView gridView;
    /**
     * Replaced by each loadPhotos call; the adapter reads it through the outer instance, so it
     * always sees the latest list.
     */
    public ArrayList<File> photoFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_status_list_activity);

        NativeAdLoader loader = new NativeAdLoader();
        loader.loadAd(ProfilePhotos.this);
        File saveDir = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("StatusDownloader").toString());
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        loadPhotos();
    }

    /**
     * Rebuilds photoFiles and, when the list is non-empty, sets a new adapter, else empties the
     * grid; called again after each successful delete.
     */
    public final void loadPhotos() {
        photoFiles = listImageFiles(new File("/storage/emulated/0/WhatsApp/Media/WhatsApp Profile Photos/"));
        // With no photos the empty text shows and the adapter is cleared, so a grid emptied by
        // deleting its last photo loses all its cells.
        if (photoFiles.size() == 0) {
            findViewById(R.id.emptytxt).setVisibility(View.VISIBLE);
            ((GridView) findViewById(R.id.grdsave)).setAdapter(null);
        } else {
            gridView = findViewById(R.id.grdsave);
            ProfilePhotoAdapter baseAdapter = new ProfilePhotoAdapter();
            gridView.setAdapter(baseAdapter);
        }
    }


    /**
     * One cell per photoFiles entry; getItem returns the File and getItemId returns 0 for every
     * position.
     */
    public class ProfilePhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photoFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return photoFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View arg1, ViewGroup arg2) {
            String.valueOf(photoFiles.get(i));
            // A fresh cell is inflated on every call, without reusing the recycled view.
            View v = getLayoutInflater().inflate(R.layout.image_save_item_layout, arg2, false);
            ImageView imageView = v.findViewById(R.id.saveimageview);
            Glide.with(ProfilePhotos.this).load(photoFiles.get(i).toString()).into(imageView);
            // Captured per cell so that the cell's share and delete buttons act on that cell's own
            // file.
            final String currentPath = photoFiles.get(i).toString();
            v.findViewById(R.id.saveimgshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // A content Uri of the app's provider, which the receiving app can read.
                    intent.putExtra("android.intent.extra.STREAM", FileProvider.a(ProfilePhotos.this, getPackageName() + ".provider").a(new File(currentPath)));
                    intent.setType("image/jpeg");
                    startActivity(Intent.createChooser(intent, "Share Using"));
                }
            });
            v.findViewById(R.id.saveimgdelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A file that is already gone shows no message; a successful delete reloads
                    // the whole grid, and a failed one leaves the grid unchanged and shows a
                    // toast.
                    File file = new File(currentPath);
                    if (file.exists()) {
                        if (file.delete()) {
                            Toast.makeText(getApplicationContext(), "File Deleted", Toast.LENGTH_SHORT).show();
                            refreshPhotos(ProfilePhotos.this);
                        } else {
                            Toast.makeText(getApplicationContext(), "Can't be deleted...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
            return v;
        }
    }

    /**
     * Recursive ".jpg" walk, sorted newest first per directory. A missing folder makes the
     * sort throw, which yields an empty list.
     */
    public ArrayList<File> listImageFiles(File parentPath) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentPath.listFiles();
        try {
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(listImageFiles(file));
                } else if (file.getName().endsWith(".jpg")) {
                    inFiles.add(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inFiles;
    }

    /**
     * Static entry point that the delete handler uses to rebuild the grid.
     */
    public static void refreshPhotos(ProfilePhotos savedPhotosActivity) {
        savedPhotosActivity.loadPhotos();
    }
}
