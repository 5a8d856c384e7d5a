/* Stand-in for androidx.core's TraceCompat: the API level read before a trace section. */
package tracing;

import android.os.Build;

public final class TraceSupport {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private TraceSupport() {
    }
}
