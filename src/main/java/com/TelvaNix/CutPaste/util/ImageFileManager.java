package com.TelvaNix.CutPaste.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Image files: picking, decoding, saving, naming, media scanning and deleting.
 */
public class ImageFileManager {

    /** The extension of the cut-outs. */
    public static final String FILE_EXTENSION = ".png";

    private static ImageFileManager instance;

    public static synchronized ImageFileManager getInstance() {
        if (instance == null) instance = new ImageFileManager();
        return instance;
    }

    private ImageFileManager() {
    }

    /**
     * The file path of the image a picker returned: a file URI's path or a content URI's DATA column.
     * Null when there is neither.
     */
    public String getPathFromResult(Activity activity, Intent data) {
        if (data == null || data.getData() == null) return null;
        Uri uri = data.getData();
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme())) return null;

        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst()) return cursor.getString(column);
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Decodes the image sampled down (by powers of two) to fit maxW x maxH. Null for a null path,
     * a directory or a file that does not decode.
     */
    public Bitmap decodeBitmap(String path, int maxW, int maxH) {
        if (path == null || new File(path).isDirectory()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) return null;

        int sample = 1;
        while (ceilDiv(options.outWidth, sample) > maxW || ceilDiv(options.outHeight, sample) > maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int ceilDiv(int a, int b) {
        return (a + b - 1) / b;
    }

    /**
     * Writes PNG for a ".png" path, else JPEG at quality 90. Returns the path, or null on failure.
     */
    public String saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) return null;
        boolean png = path.toLowerCase(Locale.US).endsWith(".png");
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out)) {
                    return null;
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }

    /**
     * A new file (not created yet) in the save directory, named from the current time.
     */
    public File createFile(String ext, Context context) {
        return newFile(new File(StoragePaths.getInstance().getSaveDirectory(context)), ext);
    }

    /**
     * A new file (not created yet) in the given folder of the save directory.
     */
    public File createFile(String ext, Context context, String folder) {
        return newFile(getDir(context, folder), ext);
    }

    private File newFile(File dir, String ext) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, name + ext);
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name + "_" + i + ext);
        }
        return file;
    }

    /**
     * The folder inside the save directory, created if missing. Its filtered listing is in name
     * order, which for the files named here is oldest first (the lists reverse it).
     */
    public File getDir(Context context, String folder) {
        File dir = new File(StoragePaths.getInstance().getSaveDirectory(context), folder) {
            @Override
            public File[] listFiles(FileFilter filter) {
                File[] files = super.listFiles(filter);
                if (files != null) Arrays.sort(files);
                return files;
            }
        };
        dir.mkdirs();
        return dir;
    }

    /**
     * Lets the media scanner add the file to the gallery.
     */
    public void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * The view drawn into a bitmap of its size.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Removes the file's entries from the media store, each by its item URI, which every media
     * provider accepts (a delete by selection on the whole collection is not).
     */
    public void removeFromMediaStore(ContentResolver resolver, File file) {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = resolver.query(images, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) resolver.delete(ContentUris.withAppendedId(images, cursor.getLong(0)), null, null);
        } finally {
            cursor.close();
        }
    }
}
