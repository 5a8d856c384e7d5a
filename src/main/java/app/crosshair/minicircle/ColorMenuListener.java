/*
 * Applies a color chosen from the color-type popup. The item title becomes the displayed color
 * name, the condensed title is parsed as the color value, and that value is pushed to the circle
 * view, hex label and card, then saved as selected_circle_color.
 */
package app.crosshair.minicircle;

import android.graphics.Color;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.colors.ColorLabels;

import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;

public final class ColorMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FloatingMiniCircleActivity activity;

    public ColorMenuListener(FloatingMiniCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.colorNameText.setText(item.getTitle());
        // Color.parseColor throws IllegalArgumentException unless the condensed title is a color
        // string such as #RRGGBB or a color name it knows.
        activity.selectedColor = Color.parseColor(String.valueOf(item.getTitleCondensed()));
        activity.segmentedCircleView.setSegmentColor(activity.selectedColor);
        activity.colorHexText.setText(ColorLabels.toHexString(activity.selectedColor));
        activity.colorCard.setCardBackgroundColor(activity.selectedColor);
        activity.crosshairSettings
                .editor
                .putInt("selected_circle_color", activity.selectedColor)
                .apply();
        // Returning false reports the click as not consumed.
        return false;
    }
}
