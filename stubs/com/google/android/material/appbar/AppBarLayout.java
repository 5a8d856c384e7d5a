/* Stand-in for Material's AppBarLayout: a vertical LinearLayout that is expanded (shown) or collapsed (hidden). */
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded) {
        setVisibility(expanded ? VISIBLE : GONE);
    }
}
