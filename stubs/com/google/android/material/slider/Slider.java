/* Stand-in for Material's Slider: the single-value slider (see c_2). */
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends c_2 {

    public Slider(Context context) {
        super(context);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
