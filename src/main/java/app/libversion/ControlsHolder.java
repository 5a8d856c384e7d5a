package app.libversion;

import app.appselect.CrosshairColorModel;
import colorpicker.ColorPickerDialogListener;

/**
 * A merged holder of the app; it carries the BASIC tab's colour circle holder, the completion source of a task
 * run by TaskDispatchRunnable 6, and, as the colour sheet's colour listener, the colour page (owner) that a
 * colour chosen in the colour picker goes to.
 */
public final class ControlsHolder implements ColorPickerDialogListener {
    public Object resultFuture;
    /** For the BASIC tab's click listener: the holder of its colour circle. */
    public Object circleHolder;
    public Object owner;

    public ControlsHolder() {
    }

    public ControlsHolder(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        CrosshairColorModel panel = (CrosshairColorModel) owner;
        panel.crosshairColor = color;
        // The custom colour item (the list's last) is the one marked when the sheet opens again.
        panel.settings.editor.putInt("selectedCrosshairColorPosition", panel.adapter.getItemCount() - 1).apply();
        if (panel.listener != null) {
            panel.listener.dispatchColor(color, 1);
        }
    }
}
