// Stand-in for the ad service's InterstitialAd under its shrunk name d.f.b.a.a.h.
package d.f.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

public class h extends InterstitialAd {
    public h(Context context) {
        super(context);
    }

    // Sets the ad unit id.
    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    // Sets the listener.
    public void a(b_2 listener) {
        setAdListener(listener);
    }
}
