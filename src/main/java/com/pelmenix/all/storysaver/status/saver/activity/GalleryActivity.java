/*
 * Points MediaActivity's listing at the StatusDownloader folder in external storage and shows
 * every entry as an image thumbnail (mediaType 1). The "which" extra is ignored.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.os.Environment;

import java.io.File;

/**
 * The gallery: what the app saved into StatusDownloader, listed with thumbnails.
 */
public class GalleryActivity extends MediaActivity {

    @Override
    public File folder() {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "StatusDownloader");
    }

    @Override
    public int mediaType() {
        return 1;
    }
}
