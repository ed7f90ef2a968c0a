/*
 * Connects a HomeFrag instance to its inflated layout when ButterKnife.bind runs in
 * HomeFrag.onCreateView. The constructor fills target.adView from R.id.startAppBanner and gives
 * each of seven views its own click listener. Every listener forwards the tapped view to
 * HomeFrag.onClick, which tells them apart by id. Each listener is a DebouncingOnClickListener, so
 * a second tap that lands inside the debounce window is ignored.
 */
package com.TelvaNix.CutPaste.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.TelvaNix.CutPaste.R;
import com.startapp.android.publish.ads.banner.Banner;

public class HomeFrag_ViewBinding implements Unbinder {
    /**
     * Keep the target and every wired view for as long as this binding object lives.
     */
    private HomeFrag target;
    private View cutView;
    private View cutListView;
    private View pasteView;
    private View collageView;
    private View moreToolsView;
    private View creationsView;
    private View privacyPolicyView;

    public HomeFrag_ViewBinding(final HomeFrag target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or the view found is
        // not a Banner. The frag_home layout must therefore contain a Banner with this id.
        target.adView = Utils.findRequiredViewAsType(view, R.id.startAppBanner, "field 'adView'", Banner.class);
        // Each required lookup fails the whole bind if its id is missing, and the description
        // string names the member that needed the view in that error.
        View cut = Utils.findRequiredView(view, R.id.ivCut, "method 'onClick'");
        cutView = cut;
        // The anonymous listener captures target, so the fragment stays reachable from this view
        // for as long as the listener is attached.
        cut.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cutList = Utils.findRequiredView(view, R.id.ivCutList, "method 'onClick'");
        cutListView = cutList;
        cutList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View paste = Utils.findRequiredView(view, R.id.ivPaste, "method 'onClick'");
        pasteView = paste;
        paste.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View collage = Utils.findRequiredView(view, R.id.ivCollage, "method 'onClick'");
        collageView = collage;
        collage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View moreTools = Utils.findRequiredView(view, R.id.ivMoreTools, "method 'onClick'");
        moreToolsView = moreTools;
        moreTools.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View creations = Utils.findRequiredView(view, R.id.ivCreations, "method 'onClick'");
        creationsView = creations;
        creations.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View privacyPolicy = Utils.findRequiredView(view, R.id.tvPrivacyPolicy, "method 'onClick'");
        privacyPolicyView = privacyPolicy;
        privacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
