// Stand-in for the sticker library's StickerView: a FrameLayout that draws stickers over its children, lets a finger
// drag them, and frames the selected one (a(false) hides the frame for a capture).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker selected, dragged;
    private boolean showFrame = true;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    public int getStickerCount() { return stickers.size(); }

    // Adds the sticker centred in the view (shrunk to fit when larger) and selects it.
    public void d(Sticker sticker) {
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(), getHeight() / (float) sticker.getHeight()));
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        selected = sticker;
        invalidate();
    }

    // Shows (true) or hides (false) the selection frame.
    public void a(boolean show) {
        showFrame = show;
        invalidate();
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) sticker.draw(canvas);
        if (showFrame && selected != null) {
            RectF frame = new RectF(0, 0, selected.getWidth(), selected.getHeight());
            selected.matrix.mapRect(frame);
            canvas.drawRect(frame, framePaint);
        }
    }

    // A touch that starts on a sticker belongs to this view, not to the children.
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && pick(ev);
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return pick(ev);
            case MotionEvent.ACTION_MOVE:
                if (dragged == null) return false;
                dragged.matrix.postTranslate(ev.getX() - lastX, ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragged != null;
                dragged = null;
                return wasDragging;
        }
        return dragged != null;
    }

    // Selects the topmost sticker under the finger, if any.
    private boolean pick(MotionEvent ev) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.contains(ev.getX(), ev.getY())) {
                selected = dragged = sticker;
                lastX = ev.getX();
                lastY = ev.getY();
                invalidate();
                return true;
            }
        }
        return false;
    }
}
