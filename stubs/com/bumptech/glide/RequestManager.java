// Stand-in for Glide's RequestManager: starts a request for a model (an image file path or a drawable id).
package com.bumptech.glide;

public class RequestManager {

    private final Glide glide;

    RequestManager(Glide glide) {
        this.glide = glide;
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(glide, model);
    }

    public RequestBuilder a(Object model) {
        return load(model);
    }
}
