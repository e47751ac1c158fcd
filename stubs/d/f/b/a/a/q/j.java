// Stand-in for the ad service's UnifiedNativeAd under its shrunk name d.f.b.a.a.q.j.
package d.f.b.a.a.q;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import d.f.b.a.a.n;

public abstract class j extends UnifiedNativeAd {
    @Override
    public abstract n i();

    // UnifiedNativeAd.OnUnifiedNativeAdLoadedListener under its shrunk name: hears the ad as a j.
    public abstract static class a_2 implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
        public abstract void a(j ad);

        @Override
        public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
            a((j) ad);
        }
    }
}
