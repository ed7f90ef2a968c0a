/*
 * Draws a finger outline over a bitmap and records its points in static fields that other code
 * reads after the drawing ends. Each touch step extends the drawn Path and the point list
 * together, and a new ACTION_DOWN clears both, so each stroke replaces the last. Lifting the
 * finger closes the path and opens a three-button dialog. All three buttons go to the one
 * listener, which tells them apart by the button id. The view size is stored with the points so
 * they can be read against the view that produced them.
 */
package com.TelvaNix.CutPaste.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.TelvaNix.CutPaste.R;

import java.util.ArrayList;

/**
 * Shows the bitmap stretched over the whole view and lets a finger draw a cut path over it. On
 * lifting the finger a dialog asks what to keep; each answer goes to the listener.
 */
public class CutView extends View {

    /** The drawn path's points, in view coordinates (CutFrag builds its mask from them). */
    public static ArrayList<Point> points = new ArrayList<>();
    /** The size of the view the points were drawn in. */
    public static int viewWidth, viewHeight;

    private Bitmap bitmap;
    private DialogInterface.OnClickListener listener;
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The destination is the whole view, so the bitmap is stretched with no aspect ratio kept; a
     * 400x300 bitmap in a 600x600 view is drawn at 600x600.
     */
    private Rect dest = new Rect();

    public CutView(Context context, Bitmap bitmap, DialogInterface.OnClickListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.RED);
        // The width is given in dp: 3 dp becomes 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // These are static, so the size outlives this view, and the next CutView to be laid out
        // overwrites it.
        viewWidth = w;
        viewHeight = h;
        dest.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) canvas.drawBitmap(bitmap, null, dest, null);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearPath();
                path.moveTo(x, y);
                // Coordinates are truncated to int, so an x of 10.7 is stored as 10.
                points.add(new Point((int) x, (int) y));
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                points.add(new Point((int) x, (int) y));
                break;
            // The lift point is not added to points; the path only closes back to its start.
            case MotionEvent.ACTION_UP:
                path.close();
                invalidate();
                askWhatToKeep();
                return true;
            // Other actions, such as a second finger, are consumed without changing the path or
            // redrawing.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    private void askWhatToKeep() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.cutQuestion)
                .setPositiveButton(R.string.keepInside, listener)
                .setNegativeButton(R.string.keepOutside, listener)
                .setNeutralButton(R.string.drawAgain, listener)
                .show();
    }

    /**
     * This empties the shared static list, so every holder of CutView.points sees it cleared.
     */
    public void clearPath() {
        path.reset();
        points.clear();
    }

    public void redraw() {
        invalidate();
    }
}
