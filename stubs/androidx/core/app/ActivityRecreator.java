/*
 * Stand-in for androidx.core's ActivityRecreator: its statics, the reflected ActivityThread members used below
 * API 28, and its LifecycleCheckCallbacks. On the API levels this app runs on (28 and up) none of the
 * members is read for real.
 */
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Class<?> activityThreadClass = find("android.app.ActivityThread");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    /**
     * Fixed null here, while the real class looks up these three ActivityThread methods by
     * reflection.
     */
    public static final Method performStopActivity3ParamsMethod = null;
    public static final Method performStopActivity2ParamsMethod = null;
    public static final Method requestRelaunchActivityMethod = null;

    private ActivityRecreator() {
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field field(String name) {
        try {
            Field f = android.app.Activity.class.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Watches the activity being recreated. */
    public static final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object currentlyRecreatingActivity;

        public LifecycleCheckCallbacks(Activity activity) {
            this.currentlyRecreatingActivity = activity;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) { }
        /**
         * Empty here, unlike the real callbacks, which note when the recreating activity starts
         * and queue its stop when it pauses.
         */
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
}
