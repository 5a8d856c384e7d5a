/* Stand-in for Lottie's logger: a warning goes to the Android log. */
package util;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void warn(String message, Throwable error) {
        Log.w("LOTTIE", message, error);
    }
}
