/*
 * Binds SubActivity's toolbar and banner to their views by id, failing when either is missing or
 * of the wrong type. unbind() clears both and throws IllegalStateException if called a second
 * time. No click listeners are bound, so no views are kept for unbinding.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.startapp.android.publish.ads.banner.Banner;

public class SubActivity_ViewBinding implements Unbinder {
  private SubActivity target;

  public SubActivity_ViewBinding(SubActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.startAppBanner, "field 'adView'", Banner.class);
  }

  @Override
  public void unbind() {
    SubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.adView = null;
  }
}
