/*
 * Loads one native banner ad and draws it into the activity's fecebook_adView container. loadAd
 * creates the ad, attaches a listener and starts loading. When loading finishes, onAdLoaded hands
 * the ad to renderAd, which inflates native_banner_ad_unit, fills its texts and registers its
 * views for interaction. The three fields hold the latest ad and the views it was drawn into.
 */
package app.ui.status;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenix.all.storysaver.status.saver.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {
    public NativeBannerAd bannerAd;
    public NativeAdLayout adView;
    public LinearLayout adContainer;

    // Use this to load ad in your native ad placeholder
    public void loadAd(Activity activity) {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        bannerAd = new NativeBannerAd(activity, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native banner ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native banner ad is loaded and ready to be displayed
                if (bannerAd == null || bannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                renderAd(bannerAd, activity);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native banner ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native banner ad impression
            }
        };
        bannerAd.setAdListener(nativeAdListener);
        bannerAd.loadAd();
    }

    public final void renderAd(NativeBannerAd ad, Activity activity) {
        // Drops any earlier view registration for this ad before it is registered again at the end
        // of this method.
        ad.unregisterView();

        adView = activity.findViewById(R.id.fecebook_adView);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // With attachToRoot false, inflate returns the unit's own root, which the cast needs; the
        // next line then adds it explicitly.
        adContainer = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, adView, false);
        adView.addView(adContainer);

        RelativeLayout adChoicesContainer = adContainer.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, adView);
        // Clearing first leaves only one options view in the container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView title = adContainer.findViewById(R.id.native_ad_title);
        TextView desc = adContainer.findViewById(R.id.native_ad_social_context);
        TextView sponsor = adContainer.findViewById(R.id.native_ad_sponsored_label);
        AdIconView adIconView = adContainer.findViewById(R.id.native_icon_view);
        Button button = adContainer.findViewById(R.id.native_ad_call_to_action);

        button.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        button.setVisibility(ad.hasCallToAction() ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        title.setText(ad.getAdvertiserName());
        desc.setText(ad.getAdSocialContext());
        sponsor.setText(ad.getSponsoredTranslation());


        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(button);
        // Only the title and the button take taps; adIconView is passed separately as the icon.
        ad.registerViewForInteraction(adContainer, adIconView, clickableViews);
    }
}
