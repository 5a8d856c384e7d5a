/* Stand-in for TSnackbar's manager record: one snackbar waiting or showing, with its duration. */
package snackbar;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public final WeakReference<SnackbarCallback> callback;
    public int duration;

    public SnackbarRecord(int duration, SnackbarCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.duration = duration;
    }
}
