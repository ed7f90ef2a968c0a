/*
 * Assigns HelpFrag's only bound view, the VideoView, from the inflated layout; the lookup is
 * required, so a layout without that id fails when the binding is built.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class HelpFrag_ViewBinding implements Unbinder
{
    private HelpFrag target;

    public HelpFrag_ViewBinding(HelpFrag target, View source)
    {
        this.target = target;

        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    }
}
