// Stand-in for the ad-measurement SDK's view helpers: c(view) = the view is shown.
package com.b.a.a.a.e;

import android.view.View;

public class c {

    public static boolean c(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
