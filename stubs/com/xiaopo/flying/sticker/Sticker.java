// Stand-in for the sticker library's base sticker: something drawn at a place and scale (its matrix) over a StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class Sticker {

    final Matrix matrix = new Matrix();

    abstract void draw(Canvas canvas);

    abstract int getWidth();

    abstract int getHeight();

    // True when the point (view coordinates) falls inside the sticker's box.
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) return false;
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
