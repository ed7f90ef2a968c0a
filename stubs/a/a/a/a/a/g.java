// Stand-in for the over-scroll library's helper: turns over-scroll on for a list or a horizontal scroller.
package a.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;

public class g {

    public static void a(RecyclerView view, int orientation) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public static void a(HorizontalScrollView view) {
        view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }
}
