/*
 * Fragment that shows one web page passed through its arguments. createArguments() builds the
 * bundle, and onCreate() reads the url from it. onCreateView() hides the action bar and binds the
 * views. onViewCreated() either shows a no-connection message or loads the page, showing a
 * progress bar until loading reaches 100.
 */
package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.util.AdManager;

public class WebviewFrag extends Fragment {

    /**
     * Set once in onCreate, which calls getString on getArguments(), so the fragment needs an
     * arguments bundle before it is created.
     */
    private String url;

    @BindView
    WebView webView;

    @BindView
    TextView tvNoInternet;

    @BindView
    ProgressBar progressBar;

    /**
     * The key "url" must match the one read in onCreate(). Changing one without the other leaves url
     * null.
     */
    public static Bundle createArguments(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_webview, container, false);

        // Bound here so the fields are set by the time onViewCreated runs.
        ButterKnife.bind(this, v);


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Connectivity is checked only once, when the view is created; nothing reloads the page if
        // the network comes back later.
        if (!AdManager.getInstance().isConnected(getActivity())) {
            tvNoInternet.setVisibility(View.VISIBLE);
        } else {
            tvNoInternet.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Only a value of exactly 100 hides the bar, so a load that stops partway
                    // leaves it showing.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
            // With a WebViewClient set, links open inside this WebView instead of being handed to
            // another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(url);
        }

    }
}
