/* Stand-in for androidx.core's ActivityRecreator posted cleanups: kind 0 drops the token, kind 1 unregisters the callbacks. */
package recreate;

import android.app.Application;

import androidx.core.app.ActivityRecreator;

public final class RecreationCleanupTask implements Runnable {
    private final int kind;
    private final Application application;
    private final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public RecreationCleanupTask(int kind, ActivityRecreator.LifecycleCheckCallbacks callbacks, Object token) {
        this.kind = kind;
        this.application = null;
        this.callbacks = callbacks;
    }

    public RecreationCleanupTask(Application application, int kind, ActivityRecreator.LifecycleCheckCallbacks callbacks, boolean unused) {
        this.kind = kind;
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        // Only kind 1 built with an application does anything; the token argument is never stored.
        if (kind == 1 && application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
