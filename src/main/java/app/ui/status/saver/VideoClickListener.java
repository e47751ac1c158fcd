/*
 * Handles a tap on a status video. It builds an Intent for SingleVideo carrying the file's
 * absolute path under "path" and false under "isBus", and passes it to the fragment. On even
 * positions where the fragment's admobAd check passes, that hand-off waits inside an AdListener
 * callback, which first builds a fresh AdRequest; otherwise it happens at once.
 */
package app.ui.status.saver;

import android.content.Intent;
import android.view.View;

import com.pelmenix.all.storysaver.status.saver.activity.Saver.StatusVideoFrag;
import com.pelmenix.all.storysaver.status.saver.activity.SingleVideo;

import java.io.File;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class VideoClickListener implements View.OnClickListener {
    public final StatusVideoFrag.VideoAdapter owner;
    public final int position;
    /**
     * Fixed at construction, so the path sent is the one the row was bound with, even if the list
     * changes later.
     */
    public final File file;

    public VideoClickListener(StatusVideoFrag.VideoAdapter owner, int position, File file) {
        this.owner = owner;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View view) {

        // Every other item shows the interstitial first, if one is loaded
        if (position%2==0 && owner.fragment.admobAd.a()) {
            owner.fragment.admobAd.a.c();
            owner.fragment.admobAd.setAdListener(new AdListener() {
                @Override
                public void a() {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    owner.fragment.admobAd.a.a(adRequest.a);

                    Intent singleVideo = new Intent(owner.fragment.g(), SingleVideo.class);
                    singleVideo.putExtra("isBus", false);
                    singleVideo.putExtra("path", file.getAbsolutePath());
                    owner.fragment.a(singleVideo);


                }
            });
        } else {
            // Must carry the same extras as the intent in the callback, or what the player
            // receives depends on which branch ran.
            Intent singleVideo = new Intent(owner.fragment.g(), SingleVideo.class);
            singleVideo.putExtra("isBus", false);
            singleVideo.putExtra("path", file.getAbsolutePath());
            owner.fragment.a(singleVideo);
        }


    }
}
