package com.TelvaNix.CutPaste.helper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Set on a pasted image: one finger drags it, two fingers scale it, and a double tap asks the
 * OnRemoveListener to remove it.
 */
public class DragTouchListener implements View.OnTouchListener {

    public interface OnRemoveListener {
        void onRemove(DragTouchListener listener);
    }

    private OnRemoveListener onRemoveListener;

    // Drag: the finger's screen position and the view's translation when the drag (re)started.
    private float startRawX, startRawY, startTranslationX, startTranslationY;
    private boolean restartDrag;

    // Scale: the fingers' on-screen distance and the view's scale when the second finger went down.
    private float startDistance, startScale;

    private long lastDownTime = -1;

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.onRemoveListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (lastDownTime >= 0
                        && event.getEventTime() - lastDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                    lastDownTime = -1;
                    if (onRemoveListener != null) onRemoveListener.onRemove(this);
                    return true;
                }
                lastDownTime = event.getEventTime();
                startDrag(view, event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    startDistance = distance(view, event);
                    startScale = view.getScaleX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        float scale = startScale * distance(view, event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    if (restartDrag) {
                        startDrag(view, event);
                    }
                    view.setTranslationX(startTranslationX + event.getRawX() - startRawX);
                    view.setTranslationY(startTranslationY + event.getRawY() - startRawY);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on with the remaining finger from where it is now.
                restartDrag = true;
                break;
        }
        return true;
    }

    private void startDrag(View view, MotionEvent event) {
        restartDrag = false;
        startRawX = event.getRawX();
        startRawY = event.getRawY();
        startTranslationX = view.getTranslationX();
        startTranslationY = view.getTranslationY();
    }

    /**
     * The distance of the first two fingers on screen: the event's coordinates are the view's own,
     * so they are multiplied by its current scale.
     */
    private float distance(View view, MotionEvent event) {
        float dx = (event.getX(0) - event.getX(1)) * view.getScaleX();
        float dy = (event.getY(0) - event.getY(1)) * view.getScaleY();
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
