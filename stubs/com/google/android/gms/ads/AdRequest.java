// Stand-in for the ad service's AdRequest: a request to load an ad.
// No network: a request carries only its (empty) parameters.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    // The request's parameters, as the load calls take them.
    public final Bundle a = new Bundle();

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
