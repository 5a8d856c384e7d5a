/* Stand-in for Crashlytics' keys map: the custom key values. */
package metadata;

import java.util.HashMap;
import java.util.Map;

public class ConfigSnapshot {
    public final Map<String, String> values = new HashMap<>();
}
