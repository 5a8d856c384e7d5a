/*
 * When onActionSelected fires, a new LoadCrosshairsTask is started for the dialog, with
 * owner.updatePending as its updating flag; the event value is ignored.
 */
package app.appselect;

import app.snackbar.SnackbarConfig;

public final class DismissListener implements SnackbarConfig {
    public final ShapeLibraryDialog owner;

    public DismissListener(ShapeLibraryDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onActionSelected(final int event) {
        new LoadCrosshairsTask(owner, owner.updatePending).p();
    }
}
