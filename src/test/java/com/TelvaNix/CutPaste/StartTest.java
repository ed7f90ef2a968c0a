/*
 * Drives the app's start path under Robolectric: the splash activity is set up, its pending
 * permission request is answered with every permission granted or every one denied, and the
 * activity it then starts is checked. launch holds the steps both tests share and hands back that
 * next intent. The granted case then builds MainActivity from it and checks that the home fragment
 * and its seven entry views are shown, while the denied case checks only the target class.
 */
package com.TelvaNix.CutPaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.TelvaNix.CutPaste.ui.HomeFrag;
import com.TelvaNix.CutPaste.ui.MainActivity;
import com.TelvaNix.CutPaste.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobHelper {

    private Intent launch(int answer) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(101, shadowOf(splash).getLastRequestedPermission().requestCode);
        if (answer == PackageManager.PERMISSION_GRANTED) grantStorage();
        // One answer per requested permission, all the same value: for two asked permissions that
        // is [0, 0] when granted or [-1, -1] when denied.
        int[] answers = new int[asked.length];
        java.util.Arrays.fill(answers, answer);
        splash.onRequestPermissionsResult(101, asked, answers);
        // Either answer must finish the splash; getNextStartedActivity then hands back the intent
        // it started, or null if it started none.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void grantedLaunchReachesTheHomeScreen() {
        Intent next = launch(PackageManager.PERMISSION_GRANTED);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertNotNull(fragment(main, HomeFrag.class));
        for (int id : new int[]{R.id.ivCut, R.id.ivCutList, R.id.ivPaste, R.id.ivCollage, R.id.ivCreations,
                R.id.ivMoreTools, R.id.tvPrivacyPolicy}) {
            assertTrue(main.findViewById(id).isShown());
        }
    }

    @Test
    public void deniedLaunchStillOpensMainActivity() {
        Intent next = launch(PackageManager.PERMISSION_DENIED);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
