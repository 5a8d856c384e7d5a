/* Stand-in for FirebaseCrashlytics (getInstance() as a(), recordException() as b()): an exception is only logged. */
package H2;

import android.util.Log;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public void b(Throwable throwable) {
        Log.w("Crashlytics", "recorded", throwable);
    }
}
