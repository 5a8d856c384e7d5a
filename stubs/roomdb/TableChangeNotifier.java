/* Stand-in for Room's multi-instance invalidation callback: the tracker whose observers it walks. */
package roomdb;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TableChangeNotifier {
    public final Tracker tracker = new Tracker();

    public static final class Tracker {
        public final Map<Object, Object> observerMap = new LinkedHashMap<>();
    }
}
