/*
 * Builds a single-column list of one folder's files. onCreate asks folder() for the directory and
 * mediaType() for the adapter's display kind, and both are overridable, so subclasses change only
 * the source. Sorting, keeping only plain files and showing or hiding the empty notice all happen
 * inside onCreate.
 */
package com.pelmenix.all.storysaver.status.saver.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.media.MediaListAdapter;

import b.b.k.m;

import com.pelmenix.all.storysaver.status.saver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Lists the files of one WhatsApp media folder, newest first, through MediaListAdapter; a tap
 * opens the file in another app. "which" picks the folder: 3 documents, 4 audio, 5 sent audio,
 * 6 sent images, 7 sent videos. Subclasses list other folders by overriding folder and mediaType.
 */
public class MediaActivity extends m {
    public static final String MEDIA_FOLDER = "/storage/emulated/0/WhatsApp/Media/";
    /**
     * Indexed by "which" minus 3: the folder under MEDIA_FOLDER and the adapter's mediaType
     * (1 image thumbnail, 2 video thumbnail, 3 document icon, 4 music icon).
     */
    public static final String[] FOLDERS = {"WhatsApp Documents", "WhatsApp Audio", "WhatsApp Audio/Sent",
            "WhatsApp Images/Sent", "WhatsApp Video/Sent"};
    public static final int[] MEDIA_TYPES = {3, 4, 4, 1, 2};

    public RecyclerView recyclerView;
    public MediaListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_activity);

        ArrayList<String> paths = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, and that case is
        // treated as an empty list rather than a crash.
        File[] files = folder().listFiles();
        if (files != null) {
            // Sorting happens before filtering, so subfolders dropped afterwards leave the
            // newest-first order of the files intact; for example, files at times 5 and 2 and a
            // folder at 4 give the file at 5, then the file at 2.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
            for (File file : files) {
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        recyclerView = findViewById(R.id.picturesRecView);
        // The notice statTxt2 is hidden and the list shown only when at least one file exists;
        // otherwise both keep the visibility the layout gives them.
        if (paths.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            findViewById(R.id.statTxt2).setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new MediaListAdapter(this, paths, mediaType());
        recyclerView.setAdapter(adapter);
    }

    public File folder() {
        // A missing "which" counts as 3, documents; values outside 3 to 7 index past the arrays
        // and throw. For example, 6 gives FOLDERS[3], WhatsApp Images/Sent, and MEDIA_TYPES[3], 1.
        return new File(MEDIA_FOLDER + FOLDERS[getIntent().getIntExtra("which", 3) - 3]);
    }

    public int mediaType() {
        return MEDIA_TYPES[getIntent().getIntExtra("which", 3) - 3];
    }
}
