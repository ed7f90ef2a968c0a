// Stand-in for StartApp's splash-ad settings: keeps the theme and the custom screen layout.
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme {
        USER_DEFINED
    }

    private Theme theme;
    private int customScreen;

    public SplashConfig setTheme(Theme theme) {
        this.theme = theme;
        return this;
    }

    public SplashConfig setCustomScreen(int layoutRes) {
        customScreen = layoutRes;
        return this;
    }
}
