// Stand-in for the ad service's initialiser (shrunk name buffered.ssl.ua2): a(...) only remembers
// the app id and logs it.
package buffered.ssl;

import android.content.Context;
import android.util.Log;

public class ua2 {
    private static final ua2 instance = new ua2();

    private String appId;

    public static ua2 a() {
        return instance;
    }

    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
        Log.i("Ads", "Initialized with app id " + appId);
    }
}
