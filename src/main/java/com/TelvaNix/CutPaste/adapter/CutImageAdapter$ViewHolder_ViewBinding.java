/*
 * Fills a CutImageAdapter.ViewHolder's imageView and cont fields from the row layout and nulls
 * them again on unbind. No click handler is bound here.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class CutImageAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private CutImageAdapter.ViewHolder target;

  public CutImageAdapter$ViewHolder_ViewBinding(CutImageAdapter.ViewHolder target, View source)
  {
    this.target = target;

    // Both lookups throw if ivCut or cont is missing from the row.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivCut, "field 'imageView'", ImageView.class);
    target.cont = Utils.findRequiredView(source, R.id.cont, "field 'cont'");
  }

  @Override
  public void unbind()
  {
    CutImageAdapter.ViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

    target.imageView = null;
    target.cont = null;
  }
}
