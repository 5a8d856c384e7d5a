/*
 * Stand-in for Material's CircularProgressIndicatorSpec: track thickness, indicator colours, size, inset and
 * direction. The caller reads size, inset and direction from the style itself.
 */
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

public class CircularProgressIndicatorSpec {
    public int trackThickness;
    public int[] indicatorColors = new int[0];
    public int indicatorSize;
    public int indicatorInset;
    public int indicatorDirection;

    public CircularProgressIndicatorSpec(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        trackThickness = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }
}
