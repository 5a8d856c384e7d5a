/* Stand-in for Material's MaterialButton: a plain Button; its icon is drawn at the start of the text (tinted with setIconTint), and it keeps its ripple colour. */
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    public Drawable getIcon() {
        return getCompoundDrawablesRelative()[0];
    }

    /** Tints the icon. */
    public void setIconTint(ColorStateList tint) {
        setCompoundDrawableTintList(tint);
    }

    /** Keeps the outline's colour. */
    public void setStrokeColor(ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setRippleColor(ColorStateList rippleColor) {
        this.rippleColor = rippleColor;
    }
}
