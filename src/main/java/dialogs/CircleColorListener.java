package dialogs;

import colorpicker.ColorPickerDialogListener;

import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;

/** Takes the colour chosen in the mini circle's colour picker: the circle, the labels and the stored colour. */
public final class CircleColorListener implements ColorPickerDialogListener {
    public final FloatingMiniCircleActivity activity;

    public CircleColorListener(FloatingMiniCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        activity.selectedColor = color;
        activity.segmentedCircleView.setSegmentColor(color);
        activity.showColor();
        activity.crosshairSettings.editor.putInt("selected_circle_color", color).apply();
    }
}
