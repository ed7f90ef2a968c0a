// Stand-in for the sticker library's drawable sticker: draws a Drawable at its intrinsic size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    // Size used for a drawable without an intrinsic size (a shape or a colour).
    private static final int DEFAULT_SIZE = 200;

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override int getWidth() {
        int w = drawable.getIntrinsicWidth();
        return w > 0 ? w : DEFAULT_SIZE;
    }

    @Override int getHeight() {
        int h = drawable.getIntrinsicHeight();
        return h > 0 ? h : DEFAULT_SIZE;
    }
}
