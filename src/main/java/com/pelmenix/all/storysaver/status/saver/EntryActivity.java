/*
 * Reuses MediaActivity's listing for the WhatsApp Stickers folder under MEDIA_FOLDER, with
 * mediaType 1, so each file shows as an image thumbnail.
 */
package com.pelmenix.all.storysaver.status.saver;

import com.pelmenix.all.storysaver.status.saver.activity.MediaActivity;

import java.io.File;

/**
 * The stickers that WhatsApp keeps, listed with thumbnails.
 */
public class EntryActivity extends MediaActivity {

    @Override
    public File folder() {
        return new File(MEDIA_FOLDER + "WhatsApp Stickers");
    }

    @Override
    public int mediaType() {
        return 1;
    }
}
