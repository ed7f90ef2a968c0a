/*
 * Connects a StickerCatAdapter.ViewHolder to its row. It looks up the image view and the frame by
 * id, casts the frame to CardView, and sends clicks on the frame through a debouncing listener to
 * the holder's onClick. ButterKnife.bind in the holder's constructor creates it. unbind nulls the
 * fields and removes the listener.
 */
package com.TelvaNix.CutPaste.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class StickerCatAdapter$ViewHolder_ViewBinding implements Unbinder {

    private StickerCatAdapter.ViewHolder target;

    private View frameView;

    public StickerCatAdapter$ViewHolder_ViewBinding(final StickerCatAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
        // The cast fails with the field's name if the view with this id is not a CardView.
        target.frame = Utils.castView(view, R.id.frame, "field 'frame'", CardView.class);
        // Kept so unbind can still detach the listener after the holder's frame field is cleared.
        frameView = view;
        frameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    public void unbind() {
        final StickerCatAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings " + "already cleared.");

        this.target = null;

        target.imageView = null;
        target.frame = null;

        frameView.setOnClickListener(null);
        frameView = null;
    }

}
