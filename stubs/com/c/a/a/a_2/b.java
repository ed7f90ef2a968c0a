// Stand-in for the app-rating prompt: counts launches in preferences and, on exactly the chosen launch, asks once
// whether to open the package's store page or write to the support address.
package com.c.a.a.a_2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class b {

    private static final String PREFS = "rate_prompt";
    private static final String LAUNCHES = "launches";

    private final Activity activity;
    private final String packageName;
    private boolean enabled;
    private int showOnLaunch;
    private String supportEmail;

    public b(Activity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    public b e() {
        enabled = true;
        return this;
    }

    public b c(int launches) {
        showOnLaunch = launches;
        return this;
    }

    public b f(String supportEmail) {
        this.supportEmail = supportEmail;
        return this;
    }

    // Counts this launch; shows the prompt when it is the chosen one.
    public void b() {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int launches = prefs.getInt(LAUNCHES, 0) + 1;
        prefs.edit().putInt(LAUNCHES, launches).apply();
        if (!enabled || launches != showOnLaunch) return;

        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage("Rate this app?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNeutralButton(supportEmail, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + supportEmail)));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No store or mail app on the device.
        }
    }
}
