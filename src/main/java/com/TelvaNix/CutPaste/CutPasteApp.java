/*
 * Sets up app-wide startup state: installs a default Calligraphy font from assets bound to the
 * fontPath attribute, then empties Glide's memory cache on the calling thread and its disk cache
 * on a new thread.
 */
package com.TelvaNix.CutPaste;

import android.app.Application;

import com.bumptech.glide.Glide;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class CutPasteApp extends Application {


    Runnable diskCacheTask = new Runnable() {
        @Override
        public void run() {
            Glide.get(CutPasteApp.this).clearDiskCache();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/HelveticaNeueLTStd-Lt.otf" ).setFontAttrId(R.attr.fontPath)
                .build());


        Glide.get(this).clearMemory();
        // The disk cache is cleared on a separate thread because Glide's clearDiskCache must not
        // run on the main thread.
        new Thread(diskCacheTask).start();



    }

}
