// Stand-in for the design library's BottomSheetBehavior: reports the sheet's states to its callback.
package android.support.design.widget;

import android.view.View;

public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private BottomSheetCallback callback;

    public void setBottomSheetCallback(BottomSheetCallback callback) { this.callback = callback; }

    /**
     * States reach the callback only through this call; the library's behavior reports them as the
     * sheet actually moves.
     */
    void report(View sheet, int state, float slideOffset) {
        if (callback == null) return;
        callback.onStateChanged(sheet, state);
        callback.onSlide(sheet, slideOffset);
    }

    /** State changes and slide offsets (1 expanded, -1 hidden). */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
