/*
 * Looks up StickerBottomSheet's five view fields in the bound content view and sends clicks on
 * fabBack to its onClick. findRequiredView fails when an id is absent, and castView then checks
 * that fabBack is an ImageView. unbind() clears the target's fields first and then removes the
 * fabBack listener. A second call throws IllegalStateException.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class StickerBottomSheet_ViewBinding implements Unbinder {
  private StickerBottomSheet target;

  private View viewFabBack;

  public StickerBottomSheet_ViewBinding(final StickerBottomSheet target, View source) {
    this.target = target;

    View view;
    target.rvSticker = Utils.findRequiredViewAsType(source, R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
    target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    // Kept as a plain View so unbind() can remove its listener after fabBack is nulled.
    viewFabBack = view;
    // The debouncing listener drops a click that comes too soon after an earlier one. The click is
    // passed to onClick, where only the fabBack id is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStickerCat = Utils.findRequiredViewAsType(source, R.id.ivStickerCat, "field 'ivStickerCat'", ImageView.class);
    target.contBack = Utils.findRequiredView(source, R.id.contBack, "field 'contBack'");
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
  }

  @Override
  public void unbind() {
    StickerBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSticker = null;
    target.fabBack = null;
    target.ivStickerCat = null;
    target.contBack = null;
    target.tvCatName = null;

    viewFabBack.setOnClickListener(null);
    viewFabBack = null;
  }
}
