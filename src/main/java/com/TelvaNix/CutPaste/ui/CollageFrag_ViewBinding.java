package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;
import com.nightonke.boommenu.BoomMenuButton;
import com.xiaopo.flying.sticker.StickerView;

public class CollageFrag_ViewBinding implements Unbinder {
  private CollageFrag target;

  public CollageFrag_ViewBinding(CollageFrag target, View source) {
    this.target = target;

    // Bound as FrameLayout because CollageFrag adds pasted image views into it.
    target.flMain = b.a(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.ivMain = b.a(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivBg = b.a(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rvPaste = b.a(source, R.id.rvPaste, "field 'rvPaste'", RecyclerView.class);
    target.rvTexture = b.a(source, R.id.rvTexture, "field 'rvTexture'", RecyclerView.class);
    // The field is rvColors but its id is R.id.rvColor, as in the annotation.
    target.rvColors = b.a(source, R.id.rvColor, "field 'rvColors'", RecyclerView.class);
    target.stickerView = b.a(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.progressBar = b.a(source, R.id.progressBar, "field 'progressBar'");
    target.bmb = b.a(source, R.id.bmb, "field 'bmb'", BoomMenuButton.class);
    target.contTexture = b.a(source, R.id.contTexture, "field 'contTexture'");
  }

}
