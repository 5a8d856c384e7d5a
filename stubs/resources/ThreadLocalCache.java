/* Stand-in for androidx core's ResourcesCompat TypedValue cache: one TypedValue per thread. */
package resources;

import android.util.TypedValue;

public final class ThreadLocalCache {
    public static final ThreadLocal<TypedValue> cache = new ThreadLocal<>();

    private ThreadLocalCache() {
    }
}
