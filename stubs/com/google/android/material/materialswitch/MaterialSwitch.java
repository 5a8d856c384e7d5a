/* Stand-in for Material's MaterialSwitch: the framework Switch (checked state and its listener). */
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
