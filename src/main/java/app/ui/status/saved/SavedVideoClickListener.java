/*
 * Handles a tap on a saved video. It stores the item's index and path in static fields of
 * VideosListActivity, then passes an Intent for VideosList to the fragment. On even positions
 * where the fragment's admobAd check passes, that hand-off waits inside an AdListener callback,
 * which first builds a fresh AdRequest; otherwise it happens at once.
 */
package app.ui.status.saved;

import android.content.Intent;
import android.view.View;

import com.pelmenix.all.storysaver.status.saver.activity.VideosList;
import com.pelmenix.all.storysaver.status.saver.activity.VideosListActivity;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusVideoFrag;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class SavedVideoClickListener implements View.OnClickListener {
    public final StatusVideoFrag.SavedVideoAdapter owner;
    public final int position;

    public SavedVideoClickListener(StatusVideoFrag.SavedVideoAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The file reaches VideosList only through these static fields, not the intent, so they
        // must be set before either launch.
        VideosListActivity.selectedVideoIndex = position;
        VideosListActivity.selectedVideoPath = owner.paths.get(position);
        // Every other item shows the interstitial first, if one is loaded
        if (position%2==0 && owner.fragment.admobAd.a()) {
            owner.fragment.admobAd.a.c();
            owner.fragment.admobAd.setAdListener(new AdListener() {
                @Override
                public void a() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    owner.fragment.admobAd.a.a(adRequest.a);

                    Intent in = new Intent(owner.fragment.g(), VideosList.class);
                    owner.fragment.a(in);
                }
            });
        } else {
            // Built the same way as in the callback, so both branches open the same screen.
            Intent in = new Intent(owner.fragment.g(), VideosList.class);
            owner.fragment.a(in);
        }


    }
}
