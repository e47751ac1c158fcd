package app.ui.status.saved;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.pelmenix.all.storysaver.status.saver.activity.PhotosActivity;
import com.pelmenix.all.storysaver.status.saver.activity.PhotosWhatsApp;
import com.pelmenix.all.storysaver.status.saver.activity.saved.StatusImagesFrag;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Opens PhotosWhatsApp at the clicked saved image. Even positions go through the ad callback
 * first.
 */
public class SavedImageClickListener implements View.OnClickListener {
    public final StatusImagesFrag.SavedImageAdapter owner;
    public final int position;

    public SavedImageClickListener(StatusImagesFrag.SavedImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // "chknmbr" is cleared on every click, before either branch runs.
        SharedPreferences sharedPreferences = owner.fragment.g().getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("chknmbr",false);
        editor.apply();

        // The file reaches PhotosWhatsApp only through this static field, not the intent, so it
        // must be set before either launch.
        PhotosActivity.selectedPath = owner.paths.get(position);

        // Every other item shows the interstitial first, if one is loaded
        if (position%2==0 && owner.fragment.admobAd.a()) {
            owner.fragment.admobAd.a.c();
            owner.fragment.admobAd.setAdListener(new AdListener() {
                @Override
                public void a() {

                    AdRequest adRequest = new AdRequest.Builder().build();
                    owner.fragment.admobAd.a.a(adRequest.a);

                    owner.fragment.a(new Intent(owner.fragment.g(), PhotosWhatsApp.class));
                }
            });
        } else {
            owner.fragment.a(new Intent(owner.fragment.g(), PhotosWhatsApp.class));
        }
    }
}
