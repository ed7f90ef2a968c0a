// Stand-in for Glide's RequestOptions under its short name com.bumptech.glide.f.e.
package com.bumptech.glide.f;

import com.bumptech.glide.request.RequestOptions;

public class e extends RequestOptions {

    @Override
    public e a(int placeholderId) {
        super.a(placeholderId);
        return this;
    }

    @Override
    public e f() {
        super.f();
        return this;
    }
}
