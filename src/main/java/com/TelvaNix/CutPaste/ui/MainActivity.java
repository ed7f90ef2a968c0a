/*
 * Hosts every screen as a fragment and acts as the hub between them. onCreate starts the ad SDK
 * and splash, binds the toolbar and banner, shows HomeFrag and registers an asset loader for the
 * native image library. Fragments request work by calling handleAction with an action string. That
 * string is kept in pendingAction, so onRequestPermissionsResult can retry it after a grant and
 * onActivityResult can decide which fragment receives a picked image. Back-press routing and
 * banner visibility for the fragments are also decided here.
 */
package com.TelvaNix.CutPaste.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.AdManager;
import com.TelvaNix.CutPaste.util.ImageFileManager;
import com.TelvaNix.CutPaste.util.PermissionChecker;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainActivity extends BaseActivity {
    @BindView
    Banner adView;
    @BindView
    Toolbar toolbar;
    private AdManager adManager;
    /**
     * The last string passed to handleAction. It survives both the permission prompt and the
     * picker round-trip, and is cleared only when a picked image is consumed by MoreFrag or by the
     * ACTION_PASTE branch for HomeFrag.
     */
    private String pendingAction;
    private ImageFileManager imagePicker;
    /**
     * Registered with CGENativeLibrary in onCreate. loadImage treats the requested name as a path
     * inside the app's assets and returns null if that file cannot be opened.
     */
    public CGENativeLibrary.LoadImageCallback loadImageCallback = new CGENativeLibrary.LoadImageCallback() {
        @Override
        public Bitmap loadImage(String fileName, Object arg) {
            Log.i("libCGE_java", "Loading file: " + fileName);
            AssetManager assets = MainActivity.this.getAssets();
            InputStream stream;
            try {
                stream = assets.open(fileName);
            } catch (IOException e) {
                Log.e("libCGE_java", "Can not open file " + fileName);
                return null;
            }
            // decodeStream returns null for data it cannot decode, so a bad file yields the same
            // null as a failure to open it.
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            return bitmap;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.i("libCGE_java", "Loading bitmap over, you can choose to recycle or cache");
            // The bitmap is recycled as soon as the library reports it is done, so a bitmap
            // returned from loadImage must not be kept or reused anywhere else.
            bmp.recycle();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, getString(R.string.startAppId), true);
        // The splash uses R.layout.activity_splash as its custom screen and receives
        // savedInstanceState.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.USER_DEFINED)
                        .setCustomScreen(R.layout.activity_splash));
        new com.c.a.a.a_2.b(this, getPackageName()).e().c(3).f(getString(R.string.emailSupport)).b();
        setContentView(R.layout.activity_main);
        // bind() must follow setContentView, because it looks up the toolbar and adView in that
        // layout, and every step below uses them.
        ButterKnife.bind(this);
        initAds();
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar but starts hidden. HomeFrag hides it as well, and
        // MoreFrag shows it.
        getSupportActionBar().hide();
        adManager = AdManager.getInstance();
        imagePicker = ImageFileManager.getInstance();
        // Sets the initial banner state. HomeFrag then forces it to GONE through
        // setAdVisibility(false) while the home screen is shown.
        if (!adManager.shouldShowAds(this)) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
        // Runs on every onCreate, including recreation from saved state.
        replaceFragment(HomeFrag.class.getName(), null, null);
        CGENativeLibrary.setLoadImageCallback(loadImageCallback, null);
    }

    /**
     * Every branch checks permissions first; if the check fails, nothing more happens now, and the
     * stored pendingAction is replayed when request 101, 102 or 103 comes back granted. Picker
     * actions open the gallery through AdManager, and the other actions replace the screen,
     * passing HomeFrag's class name as the second argument. A string that matches no branch is
     * stored but does nothing.
     */
    public void handleAction(String action) {
        pendingAction = action;
        if (action.equals("GALLERY") || action.equals("ACTION_PASTE") || action.equals("ACTION_COLLAGE")) {
            if (PermissionChecker.getInstance().checkPermissions(this)) {
                adManager.openGallery(this);
            }
        } else if (action.equals("CUT_LIST")) {
            if (PermissionChecker.getInstance().checkPermissions(this)) {
                replaceFragment(CutPhotosListFrag.class.getName(), HomeFrag.class.getName(), null);
            }
        } else if (action.equals("ACTION_MY_WORK")) {
            if (PermissionChecker.getInstance().checkPermissions(this)) {
                replaceFragment(GalleryFrag.class.getName(), HomeFrag.class.getName(), null);
            }
        } else if (action.equals("ACTION_GO_TO_COLLAGE")) {
            if (PermissionChecker.getInstance().checkPermissions(this)) {
                replaceFragment(CollageFrag.class.getName(), HomeFrag.class.getName(), null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes get only the superclass call. For the three codes listed, only
        // grantResults[0] decides, so a denial or an empty result leaves pendingAction stored but
        // not run.
        switch (requestCode) {
            case 101:
            case 102:
            case 103:
                // Retry the action that asked for the permission once it is granted
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    handleAction(pendingAction);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201: an image was picked; hand it to the fragment that is waiting for it
        if (requestCode == 201) {
            if (resultCode == RESULT_OK) {
                // A null path ends handling here, with nothing shown to the user.
                String filePath = imagePicker.getPathFromResult(this, data);
                if (filePath != null) {
                    // Each candidate fragment is looked up by its class-name tag; null means that
                    // fragment is not in the manager.
                    CutFrag cutFrag = (CutFrag) getSupportFragmentManager().findFragmentByTag(CutFrag.class.getName());
                    PasteFrag pasteFrag = (PasteFrag) getSupportFragmentManager().findFragmentByTag(PasteFrag.class.getName());
                    HomeFrag homeFrag = (HomeFrag) getSupportFragmentManager().findFragmentByTag(HomeFrag.class.getName());
                    CollageFrag collageFrag = (CollageFrag) getSupportFragmentManager().findFragmentByTag(CollageFrag.class.getName());
                    MoreFrag moreFrag = (MoreFrag) getSupportFragmentManager().findFragmentByTag(MoreFrag.class.getName());
                    // The first match wins, in this order: MoreFrag for GALLERY, CollageFrag for
                    // ACTION_COLLAGE, then any PasteFrag, then CutFrag, then HomeFrag. Example:
                    // with only HomeFrag present and ACTION_PASTE pending, the image opens in
                    // PasteFrag; with GALLERY pending it goes to cropImage instead. pendingAction
                    // stays set in the collage, paste and cut cases.
                    if (moreFrag != null && pendingAction != null && pendingAction.equals("GALLERY")) {
                        pendingAction = null;
                        moreFrag.openCategoryFrag(filePath);
                    } else if (collageFrag != null && pendingAction != null && pendingAction.equals("ACTION_COLLAGE")) {
                        collageFrag.addImageFromPath(filePath);
                    } else if (pasteFrag != null) {
                        pasteFrag.addImageFromPath(filePath);
                    } else if (cutFrag != null) {
                        cutFrag.openPaste(filePath);
                    } else if (homeFrag != null) {
                        if (pendingAction != null && pendingAction.equals("ACTION_PASTE")) {
                            pendingAction = null;
                            homeFrag.showPasteFrag(filePath);
                        } else {
                            cropImage(filePath);
                        }
                    }
                }
            }
        }
    }

    /**
     * A null path is ignored. Otherwise CropFrag replaces the screen, with the path passed in its
     * arguments.
     */
    public void cropImage(String filePath) {
        if (filePath != null) {
            replaceFragment(CropFrag.class.getName(), HomeFrag.class.getName(), CropFrag.createArgs(filePath));
        }
    }

    @Override
    public void onBackPressed() {
        PasteFrag pasteFrag = (PasteFrag) getSupportFragmentManager().findFragmentByTag(PasteFrag.class.getName());
        GalleryFrag galleryFrag = (GalleryFrag) getSupportFragmentManager().findFragmentByTag(GalleryFrag.class.getName());
        CollageFrag collageFrag = (CollageFrag) getSupportFragmentManager().findFragmentByTag(CollageFrag.class.getName());
        // Back goes first to a Paste, Gallery or Collage fragment that is visible. Only
        // otherwise does the default back handling run.
        if (pasteFrag != null && pasteFrag.isVisible()) {
            pasteFrag.handleBack();
        } else if (galleryFrag != null && galleryFrag.isVisible()) {
            galleryFrag.clearSelectionOrExit();
        } else if (collageFrag != null && collageFrag.isVisible()) {
            collageFrag.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The banner is VISIBLE only when the caller's flag and AdManager both agree. HomeFrag passes
     * false when its view is created and true when it is destroyed, so the banner comes back only
     * if ads are still allowed.
     */
    public void setAdVisibility(boolean isVisible) {
        if (isVisible && AdManager.getInstance().shouldShowAds(this)) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        onAdDismissed();
        super.onDestroy();
    }
}
