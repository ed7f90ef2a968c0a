/*
 * Binding for WebviewFrag: the constructor finds the web view, the no-internet text and the
 * progress bar by id and stores them in the fragment's fields. It registers no listeners.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;

public class WebviewFrag_ViewBinding implements Unbinder {
    private WebviewFrag target;

    /**
     * findRequiredViewAsType throws if an id is missing or has the wrong type, so a layout
     * mismatch fails at bind time.
     */
    public WebviewFrag_ViewBinding(WebviewFrag target, View source) {
        this.target = target;

        // All three ids must exist in frag_webview, the layout passed to ButterKnife.bind in onCreateView().
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.tvNoInternet = Utils.findRequiredViewAsType(source, R.id.tvNoInternet, "field 'tvNoInternet'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }
}
