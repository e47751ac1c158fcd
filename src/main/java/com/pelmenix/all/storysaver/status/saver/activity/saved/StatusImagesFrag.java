/*
 * Shows images from a StatusDownloader folder at the external storage root as a two-column grid,
 * newest first. onCreateView scans that folder once per view, keeps .jpg and .png files, passes
 * their absolute paths to SavedImageAdapter, and makes the grid visible only when one was found.
 * SavedImageAdapter loads each thumbnail through Glide and sends taps to SavedImageClickListener
 * with the adapter and position, but not the file. An interstitial ad is created and sent a
 * request in the same method.
 */
package com.pelmenix.all.storysaver.status.saver.activity.saved;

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

import app.ui.status.saved.SavedImageClickListener;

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
        recyclerView.setHasFixedSize(true);

        // Keeps up to 30 off-screen cells bound, so scrolling back does not start new Glide loads
        // for them.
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

            String path = Environment.getExternalStorageDirectory().toString() + "/storage/emulated/0/StatusDownloader/";
            Log.d("test", "onStart: "+path);
            // The folder that is actually listed is StatusDownloader directly under the external
            // storage root, joined with the platform separator.
            String rootFolder = android.os.Environment.getExternalStorageDirectory() + File.separator + "StatusDownloader";
            File directory = new File(rootFolder);
            // listFiles returns null when the folder does not exist yet or cannot be read;
            // Arrays.sort then throws, and the catch leaves the list empty.
            File[] files = directory.listFiles();

            // A file modified later sorts ahead of an older one, so the newest saved image is
            // first.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_REVERSE);


            // The suffix test is case-sensitive, so .JPG or .jpeg names are not listed, and
            // subfolders are not searched.
            for (File file : files) if (file.getName().endsWith(".jpg")||file.getName().endsWith(".png"))  pathArray.add(file.getAbsolutePath());
            // Flips only for a file the filter kept. A folder of only .mp4 files keeps the notice.
            if(pathArray.size() > 0)
            {
                recyclerView.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A failure leaves pathArray with whatever was added before it, and the adapter below
            // is still set on that list.
            e.printStackTrace();
        }

        n();
        // The adapter stores this same list object, so the grid shows exactly the paths gathered
        // above.
        adapter = new SavedImageAdapter(pathArray);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Binds absolute paths of saved images to grid cells; each position indexes straight into
     * paths.
     */
    public class SavedImageAdapter extends RecyclerView.Adapter {
        public StatusImagesFrag fragment = StatusImagesFrag.this;
        public List<String> paths = new ArrayList<>();

        public SavedImageAdapter(ArrayList paths) {
            // The raw ArrayList is read as List<String>, so it must hold only String paths.
            this.paths = paths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pictures_template, parent, false);

            return new SavedImageHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final SavedImageHolder viewHolder = (SavedImageHolder) holder;

            // RecyclerView only passes positions from 0 to getItemCount() - 1, so this get stays
            // in range.
            final File file1 = new File(paths.get(position));

            // The file is set as the source before into starts the load into this cell's
            // thumbnail.
            j requestBuilder = Glide.with(g()).c();
            requestBuilder.G = file1;
            requestBuilder.M = true;
            requestBuilder.into(viewHolder.thumbnail_1);
            // A new listener on each bind captures this adapter and the current position, so a
            // recycled cell reports the item it now shows.
            viewHolder.thumbnail_1.setOnClickListener(new SavedImageClickListener(this, position));


        }

        @Override
        public int getItemCount() {
            return paths.size();
        }

        /**
         * Holds the thumbnail view, looked up once per inflated cell.
         */
        public class SavedImageHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail_1;


            public SavedImageHolder(View view) {
                super(view);

                thumbnail_1 = view.findViewById(R.id.imageView);
                ImageButton download = view.findViewById(R.id.imgBdon);


            }
        }
    }

}
