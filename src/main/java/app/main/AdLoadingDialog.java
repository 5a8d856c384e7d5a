/*
 * Supplies an a_2 subclass whose y() override hides the activity's dialog controller when one
 * exists. DelayedTask and OptionClickListener attach it as the interstitial manager's listener
 * before showing an ad.
 */
package app.main;

import app.common.AppDialogController;

import androidx.appcompat.app.a_2;

import z3.core.widget.crosshair.activity.MainActivity;

public final class AdLoadingDialog extends a_2 {
    public final MainActivity activity;

    public AdLoadingDialog(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final void y() {
        AppDialogController dialogController = this.activity.dialogController;
        if (dialogController != null) dialogController.hide();
    }
}
