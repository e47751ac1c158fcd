// Stand-in for the ad service's native ad loader builder (shrunk name t82): gathers
// the loaded listener for the AdLoader that Q0() builds. The placeholder ad takes no options and
// never fails to load, so the options and the ad listener are accepted and not kept.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class t82 {
    public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    public void a(v3 listener) throws RemoteException {
        loadedListener = listener.a;
    }

    public void a(e1 options) throws RemoteException {
    }

    public void a(m72 listener) throws RemoteException {
    }

    public t82 Q0() throws RemoteException {
        return this;
    }
}
