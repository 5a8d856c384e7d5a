/* Stand-in for Crashlytics' MetaDataStore: where custom keys are written for a session. */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.List;
import java.util.Map;

public interface MetaDataStore {
    void writeKeyData(String sessionId, Map<?, ?> keys, boolean internal);

    void update(String key, List<?> values);
}
