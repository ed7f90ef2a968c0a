// Stand-in for Glide's RequestBuilder: shows the placeholder, then the model's image, in an ImageView.
// Loads synchronously on the calling thread, so the view shows the image when into() returns.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestBuilder {

    private final Glide glide;
    private final Object model;
    private RequestOptions options;

    RequestBuilder(Glide glide, Object model) {
        this.glide = glide;
        this.model = model;
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder a(RequestOptions options) {
        return apply(options);
    }

    /**
     * An Integer model is a drawable resource id; a String or File model is an image file, decoded to
     * the view's size. A file that does not decode leaves the placeholder.
     */
    public void into(ImageView view) {
        if (options != null) {
            options.applyTo(view);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        String path = model instanceof File ? ((File) model).getPath() : model instanceof String ? (String) model : null;
        if (path == null) {
            return;
        }
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth() > 0 ? view.getWidth()
                : params != null && params.width > 0 ? params.width : screenWidth;
        int height = view.getHeight() > 0 ? view.getHeight()
                : params != null && params.height > 0 ? params.height : screenWidth;
        Bitmap bitmap = glide.load(path, width, height);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public void a(ImageView view) {
        into(view);
    }
}
