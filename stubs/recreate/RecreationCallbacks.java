/* Stand-in for androidx.core's ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated. */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingActivity;

    public RecreationCallbacks(Activity activity) {
        this.currentlyRecreatingActivity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (currentlyRecreatingActivity == a) {
            currentlyRecreatingActivity = null;
        }
    }
}
