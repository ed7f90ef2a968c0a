/*
 * Shows the home screen's tool buttons and routes each tap. Five of them go to
 * MainActivity.handleAction as action strings, More Tools replaces the screen with MoreFrag, and
 * the privacy link opens WebviewFrag through startSubActivity. The fragment has its own banner,
 * shown under the same AdManager rule the activity uses, while the activity's banner stays off.
 * MainActivity calls showPasteFrag once an image has been picked for the ACTION_PASTE action.
 */
package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
 * hidden; onDestroyView() undoes both. Button taps go to MainActivity.handleAction or open a fragment
 * directly.
 */
public class HomeFrag extends Fragment {
    /**
     * Banner inside this fragment's own layout, filled by HomeFrag_ViewBinding from
     * R.id.startAppBanner and read only by updateAdVisibility.
     */
    @BindView
    Banner adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These settings last until onDestroyView() reverses them, so any change here needs a matching change
        // there.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((BaseActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
        ((MainActivity) getActivity()).setAdVisibility(false);
        View view = inflater.inflate(R.layout.frag_home, container, false);
        ButterKnife.bind(this, view);
        // Must run after bind(), because it dereferences adView, which is null until the binding
        // sets it.
        updateAdVisibility();
        return view;
    }

    /**
     * GONE rather than INVISIBLE, so when ads are off the banner takes no layout space at all.
     */
    public void updateAdVisibility() {
        if (AdManager.getInstance().shouldShowAds(getActivity())) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Restores the activity banner and clears fullscreen before super, reversing what onCreateView() set.
     */
    @Override
    public void onDestroyView() {
        ((MainActivity) getActivity()).setAdVisibility(true);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onDestroyView();
    }

    /**
     * Reached through the DebouncingOnClickListener that HomeFrag_ViewBinding sets on each of the
     * seven views, so a quick repeat tap is dropped. A view id with no case does nothing.
     */
    @OnClick
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCut:
                ((MainActivity) getActivity()).handleAction("GALLERY");
                break;
            case R.id.ivCutList:
                ((MainActivity) getActivity()).handleAction("CUT_LIST");
                break;
            case R.id.ivPaste:
                ((MainActivity) getActivity()).handleAction("ACTION_PASTE");
                break;
            case R.id.ivCollage:
                ((MainActivity) getActivity()).handleAction("ACTION_GO_TO_COLLAGE");
                break;
            case R.id.ivCreations:
                ((MainActivity) getActivity()).handleAction("ACTION_MY_WORK");
                break;
            case R.id.ivMoreTools:
                ((BaseActivity) getActivity()).replaceFragment(MoreFrag.class.getName(), getTag(), null);
                break;
            case R.id.tvPrivacyPolicy:
                ((BaseActivity) getActivity()).startSubActivity(WebviewFrag.class.getName(),
                        WebviewFrag.createArguments(getString(R.string.privacyPolicyUrl)));
                break;
        }
    }

    /**
     * MainActivity.onActivityResult calls this when HomeFrag is the only candidate fragment found
     * and pendingAction is ACTION_PASTE. The second createArgs argument is null on this path.
     */
    public void showPasteFrag(String filePath) {
        ((BaseActivity) getActivity()).replaceFragment(PasteFrag.class.getName(), getTag(), PasteFrag.createArgs(filePath, null));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
