// Stand-in for the ad service's NativeAdOptions under its shrunk name d.f.b.a.a.q.c_2.
package d.f.b.a.a.q;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

public class c_2 extends NativeAdOptions {
    public c_2(VideoOptions videoOptions) {
        super(videoOptions);
    }

    // NativeAdOptions.Builder under its shrunk name.
    public static class a_2 extends NativeAdOptions.Builder {
        // Builds the options (shrunk form of build).
        public c_2 a() {
            return new c_2(e);
        }
    }
}
