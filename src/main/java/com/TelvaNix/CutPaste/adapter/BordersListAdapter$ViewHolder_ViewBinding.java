/*
 * Binds the border row's views into a BordersListAdapter.ViewHolder and sends taps on the cont
 * view to the holder's onClick through a debouncing listener. The unbind method nulls those fields
 * and removes the listener, and a binding can be unbound only once.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class BordersListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private BordersListAdapter.ViewHolder target;

  private View contView;

  public BordersListAdapter$ViewHolder_ViewBinding(final BordersListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the row layout, and the quoted text
    // names the field in that error.
    target.viewColor = Utils.findRequiredViewAsType(source, R.id.viewColor, "field 'viewColor'", ImageView.class);
    target.viewColorSelector = Utils.findRequiredView(source, R.id.viewColorSelector, "field 'viewColorSelector'");
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
    // contView keeps its own reference so that unbind can still remove the listener after
    // target.cont has been set to null.
    target.cont = view; contView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind()
  {
    BordersListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

    target.viewColor = null;
    target.viewColorSelector = null;
    target.cont = null;

    contView.setOnClickListener(null); this.contView = null;
  }
}
