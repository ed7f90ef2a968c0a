/*
 * Binds the views of CollageFrag's layout to its annotated fields. The constructor looks up each
 * id under source and writes it into the fragment's package-private fields. Where a field's type
 * is narrower than View, findRequiredViewAsType checks the type first.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.nightonke.boommenu.BoomMenuButton;
import com.xiaopo.flying.sticker.StickerView;

public class CollageFrag_ViewBinding implements Unbinder {
  private CollageFrag target;

  /**
   * Any of the ten ids missing from source makes Utils throw at bind time, with the field name in
   * the message.
   */
  public CollageFrag_ViewBinding(CollageFrag target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rvPaste = Utils.findRequiredViewAsType(source, R.id.rvPaste, "field 'rvPaste'", RecyclerView.class);
    target.rvTexture = Utils.findRequiredViewAsType(source, R.id.rvTexture, "field 'rvTexture'", RecyclerView.class);
    // The layout id is rvColor while the field is rvColors; the binding connects them by id, not
    // by name.
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColor, "field 'rvColors'", RecyclerView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    // progressBar and contTexture are only shown and hidden, so plain View lookups without a type
    // check are enough for them.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.bmb = Utils.findRequiredViewAsType(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.contTexture = Utils.findRequiredView(source, R.id.contTexture, "field 'contTexture'");
  }

}
