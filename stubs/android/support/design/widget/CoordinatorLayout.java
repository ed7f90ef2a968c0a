// Stand-in for the design library's CoordinatorLayout: a FrameLayout whose children's layout params
// carry a behavior.
package android.support.design.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {

    public CoordinatorLayout(Context context) { super(context); }

    /** The layout params of a child: they hold its behavior. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        private final Behavior behavior;

        public LayoutParams(int width, int height, Behavior behavior) {
            super(width, height);
            this.behavior = behavior;
        }

        public Behavior getBehavior() { return behavior; }
    }

    /** A child's behavior. */
    public abstract static class Behavior<V extends View> {
    }
}
