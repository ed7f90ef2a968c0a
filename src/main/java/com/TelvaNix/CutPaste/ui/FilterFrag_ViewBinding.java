/*
 * Assigns FilterFrag's five view fields from the inflated layout by id and attaches no click
 * listeners. Each lookup is required, so the layout must contain all five ids, and rvFilters is
 * read from R.id.rvOverlay rather than an id of its own name.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.ImageGLSurfaceView;

public class FilterFrag_ViewBinding implements Unbinder
{
    private FilterFrag target;

    public FilterFrag_ViewBinding(FilterFrag target, View source)
    {
        this.target = target;

        target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
        target.bottomToolbar = Utils.findRequiredView(source, R.id.bottomToolbar, "field 'bottomToolbar'");
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvOverlay, "field 'rvFilters'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
    }
}
