// Stand-in for Glide: hands out request managers, and holds the process's shared memory cache of decoded
// images. It keeps no disk cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;

public class Glide {

    private static Glide glide;

    private final Context context;

    /** Decoded images keyed by path and target size, sized in bytes to an eighth of the heap. */
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    private Glide(Context context) {
        this.context = context;
    }

    /** The shared instance; one per process, made again when the application context changes. */
    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (glide == null || glide.context != app) {
            glide = new Glide(app);
        }
        return glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(get(context));
    }

    public static RequestManager b(Context context) {
        return with(context);
    }

    /** Clears the memory cache. */
    public void clearMemory() {
        memoryCache.evictAll();
    }

    /** Clears the disk cache: this stand-in keeps none, so there is nothing to clear. */
    public void clearDiskCache() {
    }

    /**
     * The image file at path decoded with a sample size that keeps it at least width x height, through
     * the memory cache; null when the file does not decode.
     */
    Bitmap load(String path, int width, int height) {
        String key = path + "@" + width + "x" + height;
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        if (!new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            memoryCache.put(key, bitmap);
        }
        return bitmap;
    }
}
