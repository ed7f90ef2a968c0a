/*
 * Shows a splash layout, waits 500 ms, then checks permissions before opening MainActivity and
 * finishing. When the checker reports that permissions are already held, MainActivity opens at
 * once. Otherwise the flow continues in onRequestPermissionsResult.
 */
package com.TelvaNix.CutPaste.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.TelvaNix.CutPaste.R;
import com.TelvaNix.CutPaste.base.BaseActivity;
import com.TelvaNix.CutPaste.util.PermissionChecker;

public class SplashActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                // isDestroyed() exists only from API 17, so older releases always run the check.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())
                    checkPermissions();
            }
        }, 500);
    }

    public void checkPermissions(){
        if(PermissionChecker.getInstance().checkPermissions(this)) startMainActivity();
    }

    public void startMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case 101:
                // For request code 101, a granted first result runs the check again. A denied or
                // empty result still opens MainActivity.
                if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED) checkPermissions();
                else startMainActivity();
                break;
        }
    }
}
