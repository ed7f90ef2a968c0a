/*
 * Fills MainActivity's toolbar and adView from the activity's content view when
 * ButterKnife.bind(this) runs in onCreate. Each lookup throws if its id is missing or the view
 * found has a different type.
 */
package com.TelvaNix.CutPaste.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.startapp.android.publish.ads.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.startAppBanner, "field 'adView'", Banner.class);
    }
}
