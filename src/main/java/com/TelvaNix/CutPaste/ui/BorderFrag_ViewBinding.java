/*
 * Binds the views of BorderFrag's layout to its annotated fields. The constructor looks up each id
 * under source, checks its type where a specific type is needed, and writes it straight into the
 * fragment's package-private fields.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BorderFrag_ViewBinding implements Unbinder {
  private BorderFrag target;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw when an id is absent from source,
   * naming the field in the message. A layout missing any of these six ids fails at bind time.
   */
  public BorderFrag_ViewBinding(BorderFrag target, View source) {
    this.target = target;

    target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
    target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivOverlay = Utils.findRequiredViewAsType(source, R.id.ivOverlay, "field 'ivOverlay'", ImageView.class);
    target.bottomToolbar = Utils.findRequiredView(source, R.id.bottomToolbar, "field 'bottomToolbar'");
    target.rvOverlay = Utils.findRequiredViewAsType(source, R.id.rvOverlay, "field 'rvOverlay'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

}
