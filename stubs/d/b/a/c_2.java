// Stand-in for the image loader's entry point (shrunk name d.b.a.c_2): hands out request managers.
package d.b.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public class c_2 {

    public static RequestManager a(Activity activity) {
        return new RequestManager();
    }

    public static RequestManager c(Context context) {
        return new RequestManager();
    }
}
