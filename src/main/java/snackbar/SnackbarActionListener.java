package snackbar;

import android.view.View;

import app.snackbar.SnackbarConfig;
import app.ui.AppController;

/**
 * The action of a top snackbar: passes the snackbar's state on to the controller's callback.
 */
public final class SnackbarActionListener implements View.OnClickListener {
    /** The snackbar state of each kind. */
    private static final int[] STATES = {3, 7, 2, 6, 1};

    public final AppController controller;
    public final int kind;

    public SnackbarActionListener(AppController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((SnackbarConfig) controller.third).onActionSelected(STATES[kind]);
    }
}
