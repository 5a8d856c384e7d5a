/* Stand-in for Crashlytics' metadata store: where custom keys are written for a session. */
package metadata;

import java.util.List;
import java.util.Map;

public interface ConfigReporter {
    void writeKeys(String sessionId, Map<?, ?> keys, boolean internal);

    void update(String key, List<?> values);
}
