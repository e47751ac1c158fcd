// Stand-in for the image loader's entry point under its full name; d.b.a.c_2 does the work.
package com.bumptech.glide;

import android.app.Activity;

public class Glide extends d.b.a.c_2 {

    public static RequestManager with(Activity activity) {
        return a(activity);
    }
}
