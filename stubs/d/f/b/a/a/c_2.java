// Stand-in for the ad service's AdLoader under its shrunk name d.f.b.a.a.c_2.
package d.f.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import buffered.ssl.t82;

public class c_2 extends AdLoader {
    public c_2(Context context, t82 builder) {
        super(context, builder);
    }

    // Loads an ad (shrunk form of loadAd).
    public void a(d_2 request) {
        loadAd(request);
    }
}
