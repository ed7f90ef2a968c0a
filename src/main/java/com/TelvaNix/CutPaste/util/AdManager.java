package com.TelvaNix.CutPaste.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.TelvaNix.CutPaste.R;

import java.io.File;
import java.io.IOException;

/**
 * App helpers: ads on/off, the image picker, screen sizes, EXIF rotation, connectivity and sharing.
 */
public class AdManager {

    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) instance = new AdManager();
        return instance;
    }

    private AdManager() {
    }

    /**
     * There is no purchase that removes ads, so ads are always on (the ad views are empty stand-ins).
     */
    public boolean shouldShowAds(Context context) {
        return true;
    }

    /**
     * Opens the image picker; the result comes back to onActivityResult with request code 201.
     */
    public void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 201);
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplayMetrics(context)));
    }

    /**
     * True when the image's EXIF orientation is 90 or 270 degrees, so its width and height swap.
     */
    public boolean isRotated(String path) {
        if (path == null) return false;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            return orientation == ExifInterface.ORIENTATION_ROTATE_90
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sends the image to the given app, or lets the user choose one when packageName is null.
     */
    public void share(Activity activity, String path, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        if (packageName != null) {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, null));
        }
    }

    public void shareFacebook(Activity activity, String path, View view) {
        shareWithApp(activity, path, view, "com.facebook.katana");
    }

    public void shareTwitter(Activity activity, String path, View view) {
        shareWithApp(activity, path, view, "com.twitter.android");
    }

    public void shareWhatsapp(Activity activity, String path, View view) {
        shareWithApp(activity, path, view, "com.whatsapp");
    }

    public void shareInstagram(Activity activity, String path, View view) {
        shareWithApp(activity, path, view, "com.instagram.android");
    }

    /**
     * Shares with the app when it is installed, else tells the user it is not.
     */
    private void shareWithApp(Activity activity, String path, View view, String packageName) {
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(view.getContext(), R.string.appNotInstalled, Toast.LENGTH_SHORT).show();
            return;
        }
        share(activity, path, packageName);
    }
}
