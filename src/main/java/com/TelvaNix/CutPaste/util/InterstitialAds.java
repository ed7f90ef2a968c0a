package com.TelvaNix.CutPaste.util;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * The full-screen ad shown after a save, on the StartApp stand-in.
 */
public class InterstitialAds {

    private StartAppAd startAppAd;

    private InterstitialAds(StartAppAd startAppAd) {
        this.startAppAd = startAppAd;
    }

    public static InterstitialAds create(Activity activity) {
        return new InterstitialAds(new StartAppAd(activity));
    }

    public void show() {
        startAppAd.showAd();
    }
}
