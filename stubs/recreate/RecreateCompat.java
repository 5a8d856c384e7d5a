/*
 * Stand-in for androidx.core's ActivityRecreator statics: the reflected ActivityThread members used below
 * API 28. On the API levels this app runs on (28 and up) none of them is read for real.
 */
package recreate;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class RecreateCompat {
    public static final Class<?> threadClass = find("android.app.ActivityThread");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Field mainThreadField = field("mMainThread");
    public static final Field tokenField = field("mToken");
    public static final Method performStopMethod = null;
    public static final Method performStopLegacyMethod = null;
    public static final Method relaunchMethod = null;

    private RecreateCompat() {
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
}
