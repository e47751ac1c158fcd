// Stand-in for the ad service's NativeAdOptions: options of a native ad load.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public final VideoOptions videoOptions;

    public NativeAdOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    public static class Builder {
        // Video options.
        public VideoOptions e;

        public NativeAdOptions build() {
            return new NativeAdOptions(e);
        }
    }
}
