// Stand-in for the image loader's request manager: starts requests (d.b.a.j) for a model.
package com.bumptech.glide;

import d.b.a.j;

public class RequestManager {

    public j c() {
        return new j();
    }

    public j load(String path) {
        j request = new j();
        request.G = path;
        request.M = true;
        return request;
    }
}
