/*
 * Shows still images from the hidden .Statuses folder on external storage as a two-column grid of
 * thumbnails, newest first. onCreateView builds the list once per view: it lists the folder, keeps
 * .jpg and .png files, hands their absolute paths to ImageAdapter, and makes the grid visible only
 * when at least one image was found. ImageAdapter loads each thumbnail with Glide and passes taps
 * to ImageClickListener along with the item position and file. An interstitial ad is also created
 * and sent a request in the same method.
 */
package com.pelmenix.all.storysaver.status.saver.activity.Saver;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.status.saver.ImageClickListener;

import b.l.d.c_2;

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

public class StatusImagesFrag extends Fragment {

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public RecyclerView.Adapter adapter;
    public InterstitialAd admobAd;
   public TextView statusText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View rootView = inflater.inflate(R.layout.pic_activity, container, false);

        recyclerView = rootView.findViewById(R.id.picturesRecView);
        // The RecyclerView's own size does not depend on its items, so item changes do not force
        // the list itself to be measured again.
        recyclerView.setHasFixedSize(true);

        // Keeps up to 30 off-screen cells bound, so scrolling back to them does not rebind them
        // and start new Glide loads.
        recyclerView.setItemViewCacheSize(30);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Context context = n();
        // Two spans per row: five images fill three rows, and the last row has a single cell.
        layoutManager = new GridLayoutManager(context,2);
        statusText = rootView.findViewById(R.id.statTxt2);
        recyclerView.setLayoutManager(layoutManager);

        c_2 activity=g();
        admobAd = new InterstitialAd(activity);
        // The ad unit id is read from a string resource and set before the request built on the
        // next lines is passed in.
        admobAd.setAdUnitId(z().getString(R.string.admob_interstial));
        AdRequest ad= new AdRequest.Builder().build();
        admobAd.a.a(ad.a);


        ArrayList pathArray = new ArrayList();
        try {
            // The path is built by appending to the external storage root; the trailing slash does
            // not change which directory File refers to.
            String path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";
            Log.d("test", "onStart: " + path);

            File directory = new File(path);
            // listFiles returns null when the folder is missing or unreadable; Arrays.sort then
            // throws, the catch below takes it, and the grid gets an empty list.
            File[] files = directory.listFiles();

            // Newest first: a file modified later sorts ahead of an older one, so the top-left
            // cell is the most recent status.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);


            // The suffix test is case-sensitive, so a name ending in .JPG or .jpeg is not listed,
            // and subfolders are not searched.
            for (File file : files) if (file.getName().endsWith(".jpg")||file.getName().endsWith(".png"))  pathArray.add(file.getAbsolutePath());
            // Visibility flips only for a file the extension filter kept. A folder holding only
            // .mp4 files keeps the notice shown here.
            if(pathArray.size() > 0)
            {
                recyclerView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure while listing leaves pathArray holding whatever was added before it, which
            // may be nothing, and the adapter is still set below.
            e.printStackTrace();
        }

        n();
        // The adapter stores this same list object, so the grid shows exactly the paths gathered
        // above.
        adapter = new ImageAdapter(pathArray);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Binds a list of absolute image paths to grid cells; each position indexes straight into
     * paths.
     */
    public class ImageAdapter extends RecyclerView.Adapter {
        public StatusImagesFrag fragment = StatusImagesFrag.this;
        public List<String> paths = new ArrayList<>();

        public ImageAdapter(ArrayList paths) {
            // Replaces the empty default list with the caller's list; the raw ArrayList is read as
            // List<String>, so it must hold only String paths.
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);

            return new ImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ImageHolder viewHolder = (ImageHolder) holder;

            // RecyclerView only passes positions from 0 to getItemCount() - 1, so this get stays
            // in range.
            final File file1 = new File(paths.get(position));

            // The file is set as the request's source before into starts the load into this cell's
            // thumbnail.
            j requestBuilder = Glide.with(g()).c();
            requestBuilder.G = file1;
            requestBuilder.M = true;
            requestBuilder.into(viewHolder.thumbnail_1);
            // A new listener on each bind carries this position and file, so a recycled cell
            // always reports the item it now shows.
            viewHolder.thumbnail_1.setOnClickListener(new ImageClickListener(this, position, file1));


        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        /**
         * Holds the thumbnail view, looked up once per inflated cell, so binding does not search
         * the layout again.
         */
        public class ImageHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail_1;


            public ImageHolder(View view) {
                super(view);

                thumbnail_1 = view.findViewById(R.id.imageView);
                ImageButton download = view.findViewById(R.id.imgBdon);


            }
        }
    }

}
