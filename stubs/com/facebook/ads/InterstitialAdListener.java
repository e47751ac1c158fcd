// Stand-in for the second ad service's InterstitialAdListener.
package com.facebook.ads;

public interface InterstitialAdListener {
    /**
     * Only the dismissal callback; the library's listener also has onInterstitialDisplayed and the
     * general ad callbacks.
     */
    void onInterstitialDismissed(Ad ad);
}
