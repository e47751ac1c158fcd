// Stand-in for the ad service's native ad loader builder (shrunk name buffered.ssl.t82): gathers
// the loaded listener, the options and the ad listener; Q0() builds it for the AdLoader.
package buffered.ssl;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class t82 {
    public final Context context;
    public final String adUnitId;
    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
    public NativeAdOptions options;
    public AdListener adListener;

    public t82(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void a(v3 listener) throws RemoteException {
        loadedListener = listener.a;
    }

    public void a(e1 options) throws RemoteException {
        this.options = options.a;
    }

    public void a(m72 listener) throws RemoteException {
        adListener = listener.a;
    }

    public t82 Q0() throws RemoteException {
        return this;
    }
}
