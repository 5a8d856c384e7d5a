/*
 * Stand-in for Material's theme enforcement (checkCompatibleTheme, checkTextAppearance): the
 * stand-in widgets need no Material theme, so there is nothing to check.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    private ThemeEnforcement() {
    }

    public static void checkCompatibleTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public static void checkTextAppearance(Context context, AttributeSet attrs, int[] styleable, int defStyleAttr, int defStyleRes,
            int[] textAppearanceIndices) {
    }
}
