package com.TelvaNix.CutPaste.util;

import android.view.View;

import com.TelvaNix.CutPaste.R;

/**
 * Slides panels in and out (their state is tagged under R.string.action_settings), and lets one
 * click through at a time: debounce marks busy and runs the listener after a short delay.
 */
public class ClickDebouncer {

    private static final long DELAY_MS = 300;

    private static ClickDebouncer instance;

    public boolean isBusy;

    public static synchronized ClickDebouncer getInstance() {
        if (instance == null) instance = new ClickDebouncer();
        return instance;
    }

    private ClickDebouncer() {
    }

    /**
     * Slides the view up into place; a non-null listener gets the view when the slide ends.
     */
    public void show(final View view, final SelectionListener listener) {
        view.setTag(R.string.action_settings, Boolean.TRUE);
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onSelected(view);
            }
        });
    }

    /**
     * Slides the view down out of place, then makes it GONE; a non-null listener gets the view
     * when the slide ends.
     */
    public void hide(final View view, final SelectionListener listener) {
        view.setTag(R.string.action_settings, Boolean.FALSE);
        view.animate().translationY(view.getHeight()).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A show() since then keeps the view visible.
                if (Boolean.FALSE.equals(view.getTag(R.string.action_settings))) {
                    view.setVisibility(View.GONE);
                }
                if (listener != null) listener.onSelected(view);
            }
        });
    }

    public void debounce(final View view, final SelectionListener listener) {
        isBusy = true;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBusy = false;
                listener.onSelected(view);
            }
        }, DELAY_MS);
    }
}
