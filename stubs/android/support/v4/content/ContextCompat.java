// Stand-in for the support library's ContextCompat: the framework Context does the work.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

    public static int getColor(Context context, int colorRes) { return context.getColor(colorRes); }

    public static Drawable getDrawable(Context context, int drawableRes) { return context.getDrawable(drawableRes); }
}
