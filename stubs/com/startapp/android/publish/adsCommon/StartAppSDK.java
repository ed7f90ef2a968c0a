// Stand-in for StartApp's SDK entry point: nothing to set up (no ads, no network).
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
