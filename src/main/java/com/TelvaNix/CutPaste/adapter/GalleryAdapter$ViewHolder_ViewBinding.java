/*
 * Wires a GalleryAdapter.ViewHolder to its row views. It finds the image, container and overlay
 * views by id, stores them in the holder's fields, and routes the container's click and long-click
 * to the holder's onClick and onLongClick. ButterKnife.bind in the holder's constructor creates
 * it, and unbind reverses every assignment.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class GalleryAdapter$ViewHolder_ViewBinding implements Unbinder {

    private GalleryAdapter.ViewHolder target;

    /**
     * Kept apart from the holder's field so unbind can still detach both listeners after the
     * holder's references are nulled.
     */
    private View contView;

    public GalleryAdapter$ViewHolder_ViewBinding(final GalleryAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cont, "field 'cont', method 'onClick', and method 'onLongClick'");
        target.cont = view;
        contView = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        contView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passing the holder's result through lets it leave the long press unconsumed when
                // selection mode is off.
                return target.onLongClick(v);
            }
        });
        target.viewAlpha = Utils.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'");
    }

    public void unbind() {
        final GalleryAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings " + "already cleared.");

        this.target = null;

        target.imageView = null;
        target.cont = null;
        target.viewAlpha = null;

        contView.setOnClickListener(null);
        contView.setOnLongClickListener(null);
        contView = null;
    }

}
