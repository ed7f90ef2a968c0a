package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;

/**
 * Binds StickerBottomSheet's views and routes fabBack clicks to onClick.
 */
public class StickerBottomSheet_ViewBinding implements Unbinder {
  private StickerBottomSheet target;

  private View viewFabBack;

  public StickerBottomSheet_ViewBinding(final StickerBottomSheet target, View source) {
    this.target = target;

    View view;
    target.rvSticker = b.a(source, R.id.rvSticker, "field 'rvSticker'", RecyclerView.class);
    view = b.a(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
    target.fabBack = b.b(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
    // Kept as a plain View so a() can remove its listener after fabBack is nulled.
    viewFabBack = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.ivStickerCat = b.a(source, R.id.ivStickerCat, "field 'ivStickerCat'", ImageView.class);
    target.contBack = b.a(source, R.id.contBack, "field 'contBack'");
    target.tvCatName = b.a(source, R.id.tvCatName, "field 'tvCatName'", TextView.class);
  }

  /**
   * Allowed only once. A second call throws IllegalStateException.
   */
  @Override
  public void a() {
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
