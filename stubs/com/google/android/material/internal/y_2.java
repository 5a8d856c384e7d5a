/*
 * Stand-in for Material's theme enforcement (checkCompatibleTheme as a(), checkTextAppearance as b()): the
 * stand-in widgets need no Material theme, so there is nothing to check.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public final class y_2 {
    private y_2() {
    }

    public static void a(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public static void b(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes,
            int[] textAppearanceIndices) {
    }
}
