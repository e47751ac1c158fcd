// Stand-in for the ad service's AdRequest under its shrunk name d.f.b.a.a.d_2.
package d.f.b.a.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    // AdRequest.Builder under its shrunk name.
    public static class a_2 extends AdRequest.Builder {
        // Builds the request (shrunk form of build).
        public d_2 a() {
            return new d_2();
        }
    }
}
