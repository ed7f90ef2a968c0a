// Stand-in for Glide's RequestOptions: a placeholder drawable and fit-inside (fitCenter).
package com.bumptech.glide.request;

import android.widget.ImageView;

public class RequestOptions {

    private int placeholderId;
    private boolean fitCenter;

    /** Placeholder: a drawable or colour resource shown until the image is set. */
    public RequestOptions a(int placeholderId) {
        this.placeholderId = placeholderId;
        return this;
    }

    /** Fit inside the view (fitCenter). */
    public RequestOptions f() {
        fitCenter = true;
        return this;
    }

    /** Used by the request builder before it loads: scale type, then the placeholder. */
    public void applyTo(ImageView view) {
        if (fitCenter) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }
}
