/*
 * Lists .mp4 files from the hidden .Statuses folder on external storage in a two-column grid,
 * newest first. onCreateView only prepares the views, a progress dialog and an interstitial ad
 * request. onStart scans the folder on every start and installs a fresh VideoAdapter, so videos
 * added or removed while the screen was away appear on return. VideoAdapter loads a Glide
 * thumbnail for each path and passes taps to VideoClickListener with the position and file.
 */
package com.pelmenix.all.storysaver.status.saver.activity.Saver;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.status.saver.VideoClickListener;

import com.pelmenix.all.storysaver.status.saver.R;

import com.bumptech.glide.Glide;
import d.b.a.j;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.io.comparator.LastModifiedFileComparator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class StatusVideoFrag extends Fragment {


    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public RecyclerView.Adapter adapter;
    public InterstitialAd admobAd;
 public TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedBundle) {
        View rootView = inflater.inflate(R.layout.vid, container, false);

        recyclerView = rootView.findViewById(R.id.VideosRecView);
        recyclerView.setHasFixedSize(true);
        statusText = rootView.findViewById(R.id.statTxt1);

        // Keeps up to 60 off-screen cells bound, twice the image grid's 30, so scrolling back does
        // not reload their thumbnails.
        recyclerView.setItemViewCacheSize(60);
        recyclerView.setDrawingCacheEnabled(true);

        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        // Two columns: seven videos take four rows, and the last row has one cell.
        layoutManager = new GridLayoutManager(n(),2);

        // The dialog is only configured here; once shown, a tap outside it does not dismiss it.
        progressDialog = new ProgressDialog(n(), ProgressDialog.THEME_TRADITIONAL);
        progressDialog.setTitle("Please wait...");
        progressDialog.setMessage("Getting things ready..");
        progressDialog.setCanceledOnTouchOutside(false);
        recyclerView.setLayoutManager(layoutManager);

        // The ad unit id comes from a string resource and is set before the request built on the
        // next lines is passed in.
        admobAd = new InterstitialAd(g());
        admobAd.setAdUnitId(z().getString(R.string.admob_interstial));
        AdRequest ad=new AdRequest.Builder().build();
        admobAd.a.a(ad.a);


        return rootView;
    }


    /**
     * Binds absolute video paths to grid cells; each position maps to one entry of paths.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        public StatusVideoFrag fragment = StatusVideoFrag.this;
        public List<String> paths = new ArrayList<>();

        public VideoAdapter(ArrayList paths) {
            // Keeps the caller's list as it is; the raw ArrayList is read as List<String>, so it
            // must hold only String paths.
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dt_apps_videos_temp, parent, false);

            return new VideoHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final VideoHolder viewHolder = (VideoHolder) holder;
            final File file1 = new File(paths.get(position));

            // Glide is tied here to the thumbnail view's own context, and the video file is set as
            // the source before into starts the load.
            j requestBuilder = Glide.with(viewHolder.thumbnail.getContext()).c();
            requestBuilder.G = file1;
            requestBuilder.M = true;
            requestBuilder.into(viewHolder.thumbnail);
            // A new listener on each bind carries this position and file, so a recycled cell
            // reports the video it now shows.
            viewHolder.thumbnail.setOnClickListener(new VideoClickListener(this, position, file1));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        /**
         * Holds the thumbnail view, found once per inflated cell so binding does not search the
         * layout again.
         */
        public class VideoHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;

            public VideoHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.videoView);
                ImageView download = itemView.findViewById(R.id.imgVBtnDown);


            }
        }
    }


    /**
     * Runs each time the fragment becomes visible: it rebuilds the list from disk and replaces the
     * adapter, so changes in the folder show up without any tracking.
     */
    @Override
    public void onStart() {
        super.onStart();

        ArrayList pathArray = new ArrayList();
        try {

            String path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";
            Log.d("test", "onStart: "+path);
            File directory = new File(path);
            // listFiles returns null for a missing or unreadable folder; Arrays.sort then throws
            // and the catch below takes it.
            File[] files = directory.listFiles();

            // A file modified later sorts ahead of an older one, so the newest video comes first.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);

            for (File file : files) {
                // Only names ending in lowercase .mp4 are kept; .MP4 or other video types are
                // skipped.
                if (file.getName().endsWith(".mp4")) {
                    Log.d("test", "onStart:  files " + file.getAbsolutePath());
                    pathArray.add(file.getAbsolutePath());
                }
            }

        } catch (Exception e) {
            // After a failure the list keeps whatever was added before it, and the visibility
            // choice below still runs on that count.
            e.printStackTrace();

        }

        // The grid shows only while a video is listed; a folder that empties or goes away
        // brings the notice back on the next start.
        if(pathArray.size() > 0)
        {
            recyclerView.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            statusText.setVisibility(View.VISIBLE);
        }

        n();
        // Setting a new adapter drops every old cell and binds again from position 0.
        adapter = new VideoAdapter(pathArray);
        recyclerView.setAdapter(adapter);
        // Logs the final count of listed videos.
        Log.d("test2", "onStart: "+pathArray.size());

    }
}
