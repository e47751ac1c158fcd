// Stand-in for the image loader's entry point: hands out request managers.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        // Ignores the context and makes a new manager on each call; Glide returns a manager tied
        // to the context's lifecycle.
        return new RequestManager();
    }
}
