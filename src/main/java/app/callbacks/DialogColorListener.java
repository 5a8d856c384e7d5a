/*
 * Styles an alert dialog's positive button once the dialog is shown, because getButton only
 * returns the button after the dialog has been built and shown. Mode 0 colours the button text
 * red; any other mode gives the button a save icon and colours both the icon and the text with the
 * accent colour.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.res.ColorStateList;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import app.compat.ResourceCompat;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.GenerateActivity;

public final class DialogColorListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final GenerateActivity activity;
    public final AlertDialog dialog;

    public DialogColorListener(
            GenerateActivity activity,
            AlertDialog dialog,
            int mode
    ) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(activity.getColor(android.R.color.holo_red_light));
                break;
            default:
                // This branch needs the positive button to be a MaterialButton; any other button
                // type makes this cast throw ClassCastException.
                MaterialButton saveButton = (MaterialButton) dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                saveButton.setIcon(ResourceCompat.getDrawable(activity, R.drawable.ic_save));
                saveButton.setIconTint(ColorStateList.valueOf(activity.getColor(R.color.accent_color)));
                saveButton.setTextColor(activity.getColor(R.color.accent_color));
                break;
        }
    }
}
