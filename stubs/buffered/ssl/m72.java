// Stand-in for the ad service's wrapper of an ad listener (shrunk name buffered.ssl.m72).
package buffered.ssl;

import com.google.android.gms.ads.AdListener;

public class m72 {
    public final AdListener a;

    public m72(AdListener listener) {
        a = listener;
    }
}
