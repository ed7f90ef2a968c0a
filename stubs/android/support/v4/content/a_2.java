// Stand-in for the support library's ContextCompat under its other short name (getDrawable).
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    /** getDrawable */
    public static Drawable a(Context context, int drawableRes) { return context.getDrawable(drawableRes); }
}
