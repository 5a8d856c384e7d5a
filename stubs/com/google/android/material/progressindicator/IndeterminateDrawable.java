/* Stand-in for Material's IndeterminateDrawable: a circular progress icon of the spec's size, drawn by its delegate. */
package com.google.android.material.progressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * This drawable stays still, unlike Material's IndeterminateDrawable, which runs its animator
 * delegate to move the arc while visible; here the animator delegate is only held.
 */
public class IndeterminateDrawable extends Drawable {
    public final CircularProgressIndicatorSpec spec;
    public final CircularDrawingDelegate drawingDelegate;
    public final CircularIndeterminateAnimatorDelegate animatorDelegate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndeterminateDrawable(Context context, CircularProgressIndicatorSpec spec, CircularDrawingDelegate drawingDelegate, CircularIndeterminateAnimatorDelegate animatorDelegate) {
        this.spec = spec;
        this.drawingDelegate = drawingDelegate;
        this.animatorDelegate = animatorDelegate;
    }

    @Override
    public void draw(Canvas canvas) {
        drawingDelegate.draw(canvas, getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return spec.indicatorSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return spec.indicatorSize;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
