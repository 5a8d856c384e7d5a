/* Stand-in for TSnackbar's manager callback: how SharedManager shows and dismisses one snackbar. */
package snackbar;

public interface SnackbarCallback {
    void show();

    void dismiss(int event);
}
