// Stand-in for the ad service's wrapper of native ad options (shrunk name e1).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

public class e1 {
    public final NativeAdOptions a;

    public e1(NativeAdOptions options) {
        a = options;
    }
}
