/*
 * Opens the fragment whose class name arrives as the intent action, passing the intent extras as
 * its arguments through replaceFragment. The action must be non-null, since both onCreate and
 * onPrepareOptionsMenu call equals on it. The banner shows only when AdManager.shouldShowAds
 * allows it and the action is not WebviewFrag, and setAdVisible applies the same gate later. For a
 * DoneFrag action, the home control is made visible whenever the menu is prepared.
 */
package com.TelvaNix.CutPaste.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.AdManager;
import com.startapp.android.publish.ads.banner.Banner;

public class SubActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.startAppBanner) Banner adView;

    private String action;
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initAds();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        action = getIntent().getAction();
        if(AdManager.getInstance().shouldShowAds(this) && !action.equals(WebviewFrag.class.getName())) adView.setVisibility(View.VISIBLE);
        else adView.setVisibility(View.GONE);

        Bundle args = getIntent().getExtras();
        replaceFragment(action, null, args);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(action.equals(DoneFrag.class.getName())) setHomeVisible(true);
        return true;
    }

    public void setAdVisible(boolean visible){
        if(visible && AdManager.getInstance().shouldShowAds(SubActivity.this)) adView.setVisibility(View.VISIBLE);
        else adView.setVisibility(View.GONE);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
