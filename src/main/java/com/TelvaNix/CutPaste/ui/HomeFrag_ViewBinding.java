package com.TelvaNix.CutPaste.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.TelvaNix.CutPaste.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Binds this fragment's banner and routes the seven tappable views to HomeFrag.onClick. That
 * method switches on the view id, so an id added here also needs a case there.
 */
public class HomeFrag_ViewBinding implements Unbinder {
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

        // The banner is looked up under the fragment's view, so it is a separate view from the
        // banner MainActivity binds under the same id.
        target.adView = b.a(view, R.id.startAppBanner, "field 'adView'", Banner.class);
        // Each bound view is kept in a field, and every listener calls the same onClick.
        View cut = b.a(view, R.id.ivCut, "method 'onClick'");
        cutView = cut;
        cut.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View cutList = b.a(view, R.id.ivCutList, "method 'onClick'");
        cutListView = cutList;
        cutList.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View paste = b.a(view, R.id.ivPaste, "method 'onClick'");
        pasteView = paste;
        paste.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View collage = b.a(view, R.id.ivCollage, "method 'onClick'");
        collageView = collage;
        collage.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View moreTools = b.a(view, R.id.ivMoreTools, "method 'onClick'");
        moreToolsView = moreTools;
        moreTools.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View creations = b.a(view, R.id.ivCreations, "method 'onClick'");
        creationsView = creations;
        creations.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
        View privacyPolicy = b.a(view, R.id.tvPrivacyPolicy, "method 'onClick'");
        privacyPolicyView = privacyPolicy;
        privacyPolicy.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }
        });
    }
}
