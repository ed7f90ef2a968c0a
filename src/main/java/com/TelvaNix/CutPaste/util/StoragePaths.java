package com.TelvaNix.CutPaste.util;

import android.content.Context;
import android.os.Environment;

import com.TelvaNix.CutPaste.R;

import java.io.File;

/**
 * Where the app keeps what it saves: Pictures/<app name> on the external storage.
 */
public class StoragePaths {

    private static StoragePaths instance;

    public static synchronized StoragePaths getInstance() {
        if (instance == null) instance = new StoragePaths();
        return instance;
    }

    private StoragePaths() {
    }

    /**
     * The folder of the saved creations, created if missing, as an absolute path.
     */
    public String getSaveDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + "/" + context.getString(R.string.app_name));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
