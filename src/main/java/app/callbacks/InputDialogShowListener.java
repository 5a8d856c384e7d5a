/*
 * Sets up a text-input dialog's positive button once the dialog is shown. The text colour follows
 * the activity's warning flag, and clicks go to a ClickHandler that is given the activity, the
 * input field and the dialog.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.widget.ui.ClickHandler;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.GenerateActivity;

public final class InputDialogShowListener implements DialogInterface.OnShowListener {
    public final GenerateActivity activity;
    public final AlertDialog dialog;
    public final TextInputEditText input;

    public InputDialogShowListener(
            GenerateActivity activity,
            AlertDialog dialog,
            TextInputEditText input
    ) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        button.setTextColor(activity.getColor((activity.useWarningColor) ?
                android.R.color.holo_red_light : R.color.startButtonIdle));

        // Setting the button's own listener after show replaces the dialog's built-in handler, so
        // a click no longer closes the dialog by itself; closing is left to the handler.
        button.setOnClickListener(new ClickHandler(
                activity,
                2,
                input,
                dialog
        ));
    }
}
