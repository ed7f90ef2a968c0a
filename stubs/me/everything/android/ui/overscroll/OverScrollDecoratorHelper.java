// Stand-in for the over-scroll library's helper: turns over-scroll on for a list or a horizontal scroller.
package me.everything.android.ui.overscroll;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;

public class OverScrollDecoratorHelper {

    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    public static void setUpOverScroll(RecyclerView view, int orientation) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void setUpOverScroll(HorizontalScrollView view) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
