/*
 * Stand-in for a shrinker-merged helper class: q() finds a view by id below a root (a view binding's lookup);
 * z() reads a dimension from styled attributes, or the default (Material's getDimensionPixelSize).
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

public final class b_2 {
    private b_2() {
    }

    /** The first view with this id among the root's descendants (the root itself excluded), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T q(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static int z(Context context, TypedArray attributes, int index, int defaultValue) {
        return attributes.getDimensionPixelSize(index, defaultValue);
    }
}
