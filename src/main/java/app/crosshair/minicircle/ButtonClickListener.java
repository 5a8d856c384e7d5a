/*
 * Handles a click on one of the floating mini-circle settings controls, choosing the action from
 * the mode fixed at construction. Mode 0 opens the image gallery picker, mode 1 shows the locked
 * message, and mode 2 opens the color-type popup on colorNameText. Any other mode opens a color
 * picker dialog that starts at the startButtonIdle color.
 */
package app.crosshair.minicircle;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import colorpicker.ColorPickerDialog;
import colorpicker.ColorPickerDialogBuilder;

import dialogs.CircleColorListener;

import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.R;

public final class ButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final FloatingMiniCircleActivity activity;

    public ButtonClickListener(FloatingMiniCircleActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    // Pick an image from the gallery
                    Intent intent =
                            new Intent(
                                    "android.intent.action.PICK",
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The picked image comes back through the activity's onActivityResult under
                    // request code 1, so the activity's result handling must match that code.
                    activity.startActivityForResult(intent, 1);
                    return;
                }
            case 1:
                activity.showLockedMessage();
                return;
            case 2:
                activity.colorTypePopupMenu(activity.colorNameText);
                return;
            // Every mode except 0, 1 and 2 ends here, so both 3 and -1 open the color picker.
            default:
                {
                    ColorPickerDialogBuilder builder = ColorPickerDialog.createBuilder();
                    // The builder fields are set before build(), since the dialog is created from
                    // the builder's state at that point.
                    builder.dialogType = 0;
                    builder.initialColor = activity.getColor(R.color.startButtonIdle);
                    ColorPickerDialog dialog = builder.build();
                    // The listener is attached before show() so the picker's callbacks reach
                    // CircleColorListener.
                    dialog.listener = new CircleColorListener(activity);
                    // The dialog is shown with an empty tag, so it cannot be found again by a tag
                    // lookup.
                    dialog.show(activity.getSupportFragmentManager(), "");
                    return;
                }
        }
    }
}
