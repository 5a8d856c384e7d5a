/* Stand-in for androidx.core's ViewCompat: its shared registry of views' compat state. */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompatState {
    public static final WeakHashMap<Object, Object> registry = new WeakHashMap<>();

    private ViewCompatState() {
    }
}
