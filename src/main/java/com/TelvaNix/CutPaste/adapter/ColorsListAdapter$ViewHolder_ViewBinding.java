/*
 * Binds the color row's three views into a ColorsListAdapter.ViewHolder and sends taps on cont to
 * the holder's onClick through a debouncing listener. The unbind method nulls the fields and
 * removes the listener, and it may run only once.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class ColorsListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private ColorsListAdapter.ViewHolder target;

  private View contView;

  public ColorsListAdapter$ViewHolder_ViewBinding(final ColorsListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    View view;
    // viewColor is looked up as a plain View, with no type cast. Like the other lookups, it throws
    // if the id is absent from the row.
    target.viewColor = Utils.findRequiredView(source, R.id.viewColor, "field 'viewColor'");
    target.viewColorSelector = Utils.findRequiredView(source, R.id.viewColorSelector, "field 'viewColorSelector'");
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
    // The separate contView reference lets unbind remove the click listener after the holder's
    // cont field has been cleared.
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
    ColorsListAdapter.ViewHolder target = this.target;
    // Calling unbind again throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

    target.viewColor = null;
    target.viewColorSelector = null;
    target.cont = null;

    contView.setOnClickListener(null); this.contView = null;
  }
}
