// Stand-in for the sticker library's text sticker: a text laid out in a fixed box (a fraction of the screen width).
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int boxWidth, boxHeight;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private boolean fitted;

    public TextSticker(Context context) {
        boxWidth = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        boxHeight = boxWidth / 2;
        paint.setTextSize(boxHeight);
    }

    public TextSticker a(String text) {
        this.text = text;
        return this;
    }

    public TextSticker a(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker b(int shadowColor) {
        paint.setShadowLayer(10, 0, 0, shadowColor);
        return this;
    }

    // Shrinks the text size from the box height until every word fits the box's width and the wrapped
    // text is no taller than the box. A font set afterwards fits the text again.
    public TextSticker b() {
        fitted = true;
        float size = boxHeight;
        paint.setTextSize(size);
        while (size > MIN_TEXT_SIZE && (widestWord() > boxWidth || layout().getHeight() > boxHeight)) {
            size--;
            paint.setTextSize(size);
        }
        return this;
    }

    public TextSticker a(Typeface typeface) {
        paint.setTypeface(typeface);
        return fitted ? b() : this;
    }

    public TextSticker a(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    private float widestWord() {
        float widest = 0;
        for (String word : text.split("\\s+")) widest = Math.max(widest, paint.measureText(word));
        return widest;
    }

    private StaticLayout layout() {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, boxWidth)
                .setAlignment(alignment).build();
    }

    @Override void draw(Canvas canvas) {
        StaticLayout layout = layout();
        canvas.save();
        canvas.concat(matrix);
        // Centred vertically in the box.
        canvas.translate(0, (boxHeight - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override int getWidth() {
        return boxWidth;
    }

    @Override int getHeight() {
        return boxHeight;
    }
}
