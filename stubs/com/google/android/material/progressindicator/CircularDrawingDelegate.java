/*
 * Stand-in for Material's CircularDrawingDelegate: draws the indicator's arc from its spec; arcDirectionFactor is
 * the arc's turning direction.
 */
package com.google.android.material.progressindicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class CircularDrawingDelegate {
    public final CircularProgressIndicatorSpec spec;
    public int arcDirectionFactor;

    public CircularDrawingDelegate(CircularProgressIndicatorSpec spec) {
        this.spec = spec;
    }

    void draw(Canvas canvas, Rect bounds, Paint paint) {
        float half = spec.trackThickness / 2f + spec.indicatorInset;
        RectF oval = new RectF(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(spec.trackThickness);
        paint.setColor(spec.indicatorColors.length > 0 ? spec.indicatorColors[0] : 0xFF000000);
        // This always draws a fixed 270-degree arc starting at the top, whereas Material draws the
        // span between the start and end fractions it is given.
        canvas.drawArc(oval, -90, arcDirectionFactor == 0 ? 270 : -270, false, paint);
    }
}
