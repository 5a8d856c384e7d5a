/* Stand-in for Lottie's logger of its network cache. */
package logging;

import android.util.Log;

public final class CacheLog {

    private CacheLog() {
    }

    public static void debug() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
