// Stand-in for the ad service's wrapper of a native-ad loaded listener (shrunk name buffered.ssl.v3).
package buffered.ssl;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class v3 {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public v3(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        a = listener;
    }
}
