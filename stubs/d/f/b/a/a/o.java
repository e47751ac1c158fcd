// Stand-in for the ad service's VideoOptions under its shrunk name d.f.b.a.a.o.
package d.f.b.a.a;

import com.google.android.gms.ads.VideoOptions;

public class o extends VideoOptions {
    public o(boolean startMuted) {
        super(startMuted);
    }

    // VideoOptions.Builder under its shrunk name.
    public static class a_2 extends VideoOptions.Builder {
        // Builds the options (shrunk form of build).
        public o a() {
            return new o(a);
        }
    }
}
