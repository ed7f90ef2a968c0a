/*
 * Fills the fragment's frame and image fields from the inflated layout and routes clicks on
 * ivPaste to its onClick through a listener that drops rapid repeats; unbind clears all of this.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class CutFrag_ViewBinding implements Unbinder {
  private CutFrag target;

  private View pasteView;

  public CutFrag_ViewBinding(final CutFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another class; the quoted text
    // names the field in that error.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.flMain, "field 'flMain'", FrameLayout.class);
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivPaste, "method 'onClick'");
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CutFrag target = this.target;
    // Unbinding twice throws; the listener is detached so that ivPaste no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.ivMain = null;
    target.ivBg = null;

    pasteView.setOnClickListener(null);
    pasteView = null;
  }
}
