package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.g;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.AdManager;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Home screen. While it is shown, the window is fullscreen and the activity's own banner is
 * hidden; h() undoes both. Button taps go to MainActivity.handleAction or open a fragment
 * directly.
 */
public class HomeFrag extends g {
    @BindView
    Banner adView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These settings last until h() reverses them, so any change here needs a matching change
        // there.
        o().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((BaseActivity) o()).h().c();
        ((BaseActivity) o()).h().a(false);
        ((BaseActivity) o()).h().a(R.string.app_name);
        ((MainActivity) o()).setAdVisibility(false);
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.a(this, view);
        // Must run after ButterKnife binding, because adView is assigned by the binding.
        updateAdVisibility();
        return view;
    }

    /**
     * This fragment's banner is visible only when AdManager allows ads; otherwise it is GONE and
     * takes no space.
     */
    public void updateAdVisibility() {
        if (AdManager.getInstance().shouldShowAds(o())) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the activity banner and clears fullscreen before super, reversing what a() set.
     */
    @Override
    public void h() {
        ((MainActivity) o()).setAdVisibility(true);
        o().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.h();
    }

    @OnClick
    void onClick(View view) {
        // The action strings must match the ones MainActivity.handleAction compares, or the tap
        // does nothing.
        switch (view.getId()) {
            case R.id.ivCut:
                ((MainActivity) o()).handleAction("GALLERY");
                break;
            case R.id.ivCutList:
                ((MainActivity) o()).handleAction("CUT_LIST");
                break;
            case R.id.ivPaste:
                ((MainActivity) o()).handleAction("ACTION_PASTE");
                break;
            case R.id.ivCollage:
                ((MainActivity) o()).handleAction("ACTION_GO_TO_COLLAGE");
                break;
            case R.id.ivCreations:
                ((MainActivity) o()).handleAction("ACTION_MY_WORK");
                break;
            case R.id.ivMoreTools:
                ((BaseActivity) o()).replaceFragment(MoreFrag.class.getName(), j(), null);
                break;
            case R.id.tvPrivacyPolicy:
                ((BaseActivity) o()).startSubActivity(WebviewFrag.class.getName(),
                        WebviewFrag.createArguments(a(R.string.privacyPolicyUrl)));
                break;
        }
    }

    /**
     * Called from MainActivity.onActivityResult when ACTION_PASTE was pending and a picked image
     * path is available.
     */
    public void showPasteFrag(String filePath) {
        ((BaseActivity) o()).replaceFragment(PasteFrag.class.getName(), j(), PasteFrag.createArgs(filePath, null));
    }

    @Override
    public void A() {
        super.A();
    }
}
