/*
 * Assigns a TextureAdapter.ViewHolder's image view and container by id and clears both on unbind.
 * It attaches no listeners, since TextureAdapter sets the container's click listener itself while
 * binding.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class TextureAdapter$ViewHolder_ViewBinding implements Unbinder {

    private TextureAdapter.ViewHolder target;

    public TextureAdapter$ViewHolder_ViewBinding(TextureAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.ivCut, "field 'imageView'", ImageView.class);
        target.cont = Utils.findRequiredView(source, R.id.cont, "field 'cont'");
    }

    public void unbind() {
        TextureAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings " + "already cleared.");

        this.target = null;

        target.imageView = null;
        target.cont = null;
    }

}
