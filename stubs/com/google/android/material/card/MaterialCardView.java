/* Stand-in for Material's MaterialCardView: a FrameLayout card that can be checked (setChecked, toggle()); a checked card is drawn activated. */
package com.google.android.material.card;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {

    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return isActivated();
    }

    public void setChecked(boolean checked) {
        setActivated(checked);
    }

    public void setCardBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void toggle() {
        setActivated(!isActivated());
    }
}
