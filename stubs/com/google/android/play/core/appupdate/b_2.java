/* Stand-in for a shrinker-merged helper class: q() finds a view by id below a root (a view binding's lookup). */
package com.google.android.play.core.appupdate;

import android.view.View;
import android.view.ViewGroup;

public final class b_2 {
    private b_2() {
    }

    /** The first view with this id among the root's descendants (the root itself excluded), or null. */
    public static View q(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = child.getId() == id ? child : q(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
