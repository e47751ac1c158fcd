// Stand-in for the ad service's VideoController under its shrunk name d.f.b.a.a.n.
package d.f.b.a.a;

import com.google.android.gms.ads.VideoController;

public class n extends VideoController {
    // Sets the video callbacks.
    public void a(a_2 callbacks) {
        setVideoLifecycleCallbacks(callbacks);
    }

    // VideoController.VideoLifecycleCallbacks under its shrunk name.
    public abstract static class a_2 extends VideoController.VideoLifecycleCallbacks {
    }
}
