package app.snackbar;

/**
 * Told when the action of a top snackbar is chosen, with the snackbar's state (1 the downloaded update,
 * 5 the crosshair database update, ...).
 */
public interface SnackbarConfig {
    void onActionSelected(int state);
}
