// Stand-in for the ad service's VideoOptions: how a native ad's video plays.
package com.google.android.gms.ads;

public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {
        // Start muted.
        public boolean a;

        public VideoOptions build() {
            return new VideoOptions(a);
        }
    }
}
