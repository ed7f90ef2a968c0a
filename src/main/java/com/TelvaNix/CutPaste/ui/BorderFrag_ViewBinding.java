package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;
import com.wang.avi.AVLoadingIndicatorView;

public class BorderFrag_ViewBinding implements Unbinder {
  private BorderFrag target;

  public BorderFrag_ViewBinding(BorderFrag target, View source) {
    this.target = target;

    target.flMain = b.a(source, R.id.flMain, "field 'flMain'");
    target.ivMain = b.a(source, R.id.ivMain, "field 'ivMain'", ImageView.class);
    target.ivOverlay = b.a(source, R.id.ivOverlay, "field 'ivOverlay'", ImageView.class);
    target.bottomToolbar = b.a(source, R.id.bottomToolbar, "field 'bottomToolbar'");
    target.rvOverlay = b.a(source, R.id.rvOverlay, "field 'rvOverlay'", RecyclerView.class);
    target.progressBar = b.a(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

}
