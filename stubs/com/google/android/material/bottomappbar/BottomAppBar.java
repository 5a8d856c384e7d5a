/* Stand-in for Material's BottomAppBar: the bar along the bottom of the screen, a plain FrameLayout here. */
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BottomAppBar extends FrameLayout {

    public BottomAppBar(Context context) {
        super(context);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
