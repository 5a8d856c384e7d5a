/*
 * Pairs two overrides of a_2: y() only hides the activity's dialog controller, while C() hides it
 * and then asks the supplied CrosshairLoader to load.
 */
package app.main;

import app.common.AppDialogController;

import androidx.appcompat.app.a_2;

import z3.core.widget.crosshair.activity.MainActivity;

public final class CloseAwareDialog
        extends a_2 {
    public final MainActivity activity;
    public final CrosshairLoader callback;

    public CloseAwareDialog(MainActivity mainActivity, CrosshairLoader callback) {
        super(1);
        this.activity = mainActivity;
        this.callback = callback;
    }

    @Override
    public final void C() {
        AppDialogController dialogController = this.activity.dialogController;
        // Hiding comes first, so the controller is gone before load() runs; a null controller is
        // skipped, and load() still runs.
        if (dialogController != null) dialogController.hide();
        this.callback.load();
    }

    @Override
    public final void y() {
        AppDialogController dialogController = this.activity.dialogController;
        if (dialogController != null) dialogController.hide();
    }
}
