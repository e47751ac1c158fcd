// Stand-in for the ad service's VideoController: the video of a native ad.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks callbacks;

    // Whether the ad has video content: the placeholder ads carry none.
    public boolean a() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        // Stored and never called.
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        // The video ended.
        public void a() {
        }
    }
}
