/*
 * Finds the fragment's bound views in the inflated layout and attaches a click handler to the
 * cross view that drops rapid repeat clicks; unbind reverses this once.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class CropFrag_ViewBinding implements Unbinder {
  private CropFrag target;

  private View crossView;

  public CropFrag_ViewBinding(final CropFrag target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, and the quoted text names the field or method in
    // that error.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    target.contHelp = Utils.findRequiredView(source, R.id.contHelp, "field 'contHelp'");
    view = Utils.findRequiredView(source, R.id.cross, "method 'onClick'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CropFrag target = this.target;
    // A second unbind throws; detaching the listener means the cross view no longer refers to the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.contHelp = null;

    crossView.setOnClickListener(null);
    crossView = null;
  }
}
