/*
 * Runs the app under Robolectric the way a launcher start would, and prints the resulting home
 * screen to standard output instead of asserting anything. It starts the splash and idles the main
 * looper for a second so delayed work runs. It answers the splash's last permission request with
 * every permission granted, then builds the MainActivity from the intent the splash started next.
 * The printout walks the view tree depth first, listing each shown view's non-empty text and each
 * clickable view that has an id.
 */
package com.TelvaNix.CutPaste;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.CutPaste.ui.MainActivity;
import com.TelvaNix.CutPaste.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part, for starting the app by hand (see README): starts SplashActivity as the launcher would,
 * answers its permission request as a user tapping Allow, brings up the MainActivity it starts and prints
 * what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advancing the looper clock runs posted and delayed work, so the splash has made its
        // permission request before the request is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // If the splash asked for nothing, getLastRequestedPermission gives null and this line
        // throws.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Granting in the shadow application makes later checkSelfPermission calls see the grant
        // too, not just the callback below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] allowed = new int[asked.length];
        java.util.Arrays.fill(allowed, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not deliver permission results by itself, so the callback is called by
        // hand with the request code 101 that PermissionChecker uses.
        splash.onRequestPermissionsResult(101, asked, allowed);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        print(main.getWindow().getDecorView());
    }

    /**
     * A hidden view ends its whole subtree, since isShown is false for every descendant of a
     * hidden view.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // Clickable views are named by their resource entry name, so those without an id are left
        // out.
        if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("button: " + view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
