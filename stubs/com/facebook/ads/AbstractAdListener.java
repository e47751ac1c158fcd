// Stand-in for the second ad service's AbstractAdListener: the listener with empty bodies.
package com.facebook.ads;

public abstract class AbstractAdListener implements InterstitialAdListener {
    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
