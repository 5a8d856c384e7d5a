/*
 * Closes a dialog from a button click, dismissing or cancelling it according to the kind given at
 * construction.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            // Any kind other than 0 or 1 cancels, which also runs the dialog's cancel listener
            // before the dialog closes.
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}
