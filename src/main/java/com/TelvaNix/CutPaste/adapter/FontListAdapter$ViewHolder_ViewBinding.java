/*
 * Binds the font row's TextView and container into a FontListAdapter.ViewHolder and sends
 * container taps to the holder's onClick through a debouncing listener. The unbind method nulls
 * the fields and removes the listener, and it can run only once.
 */
package com.TelvaNix.CutPaste.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class FontListAdapter$ViewHolder_ViewBinding implements Unbinder
{
  private FontListAdapter.ViewHolder target;

  private View contView;

  public FontListAdapter$ViewHolder_ViewBinding(final FontListAdapter.ViewHolder target, View source)
  {
    this.target = target;

    View view;
    // txt is cast to TextView, and this lookup throws if the id is absent from the row.
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cont, "field 'cont' and method 'onClick'");
    // contView keeps the clicked view so unbind can remove its listener after target.cont is
    // nulled.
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
    FontListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); this.target = null;

    target.txt = null;
    target.cont = null;

    contView.setOnClickListener(null); this.contView = null;
  }
}
