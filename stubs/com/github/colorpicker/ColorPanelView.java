/* Stand-in for the colour picker library's ColorPanelView: a panel filled with its colour. */
package com.github.colorpicker;

import android.content.Context;
import android.view.View;

public class ColorPanelView extends View {
    private int color;

    public ColorPanelView(Context context) {
        super(context);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }
}
