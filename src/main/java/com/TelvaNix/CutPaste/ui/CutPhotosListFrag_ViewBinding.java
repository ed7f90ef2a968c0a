/*
 * Finds the grid and the progress bar in the inflated layout for the fragment and fails if either
 * id is missing. unbind clears both fields and may run only once.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class CutPhotosListFrag_ViewBinding implements Unbinder {
  private CutPhotosListFrag target;

  public CutPhotosListFrag_ViewBinding(CutPhotosListFrag target, View source) {
    this.target = target;

    target.rvPaste = Utils.findRequiredViewAsType(source, R.id.rvPaste, "field 'rvPaste'", RecyclerView.class);
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    CutPhotosListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPaste = null;
    target.progressBar = null;
  }
}
