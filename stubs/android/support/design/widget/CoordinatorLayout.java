// Stand-in for the design library's CoordinatorLayout: a FrameLayout whose children's layout params
// carry a behavior.
package android.support.design.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) { super(context); }

    /** The layout params of a child: they hold its behavior. */
    public static class e extends FrameLayout.LayoutParams {
        private final b behavior;

        public e(int width, int height, b behavior) {
            super(width, height);
            this.behavior = behavior;
        }

        /** getBehavior */
        public b b() { return behavior; }
    }

    /** A child's behavior. */
    public abstract static class b<V extends View> {
    }
}
