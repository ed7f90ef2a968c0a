// Stand-in for the support library's ContextCompat: the framework Context does the work.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /** getColor */
    public static int c(Context context, int colorRes) { return context.getColor(colorRes); }
}
