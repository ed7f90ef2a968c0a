/*
 * Connects PasteFrag's view fields to the inflated layout and sends clicks on its four tool
 * buttons to PasteFrag.onClick. The constructor looks up each id in source and fails when a view
 * is missing or of the wrong type. It also keeps its own references to the clickable views.
 * unbind() may run only once: it nulls the target's fields, then detaches the click listeners
 * using those kept references.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.xiaopo.flying.sticker.StickerView;

public class PasteFrag_ViewBinding implements Unbinder {
  private PasteFrag target;

  /**
   * Kept apart from target.ivPaste so unbind() can still reach the view after the target's fields
   * are cleared. The three fields below serve the same purpose.
   */
  private View viewIvPaste;

  private View viewIvAddPhoto;

  private View viewIvSticker;

  private View viewIvText;

  public PasteFrag_ViewBinding(final PasteFrag target, View source) {
    this.target = target;

    View view;
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.rvPaste = Utils.findRequiredViewAsType(source, R.id.rvPaste, "field 'rvPaste'", RecyclerView.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.ivPaste, "field 'ivPaste' and method 'onClick'");
    target.ivPaste = view;
    viewIvPaste = view;
    // The debouncing listener drops a click that comes too soon after an earlier one, then hands
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = view;
    viewIvAddPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivText, "field 'ivText' and method 'onClick'");
    target.ivText = view;
    viewIvText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSticker, "field 'ivSticker' and method 'onClick'");
    target.ivSticker = view;
    viewIvSticker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasteFrag target = this.target;
    // A second unbind() fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.ivMain = null;
    target.ivBg = null;
    target.rvPaste = null;
    target.stickerView = null;
    target.progressBar = null;
    target.ivPaste = null;
    target.ivAddPhoto = null;
    target.ivText = null;
    target.ivSticker = null;

    // Uses the kept views because target.ivPaste and the other tool-button fields were nulled just
    // above.
    viewIvPaste.setOnClickListener(null);
    viewIvPaste = null;
    viewIvAddPhoto.setOnClickListener(null);
    viewIvAddPhoto = null;
    viewIvText.setOnClickListener(null);
    viewIvText = null;
    viewIvSticker.setOnClickListener(null);
    viewIvSticker = null;
  }
}
