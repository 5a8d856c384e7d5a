/* Stand-in for Crashlytics' UserMetadata: the session id and the store its keys go to. */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class UserMetadata {
    public Object metaDataStore;
    public Object sessionIdentifier;
    public Object key;

    /** The serializable keys map: pending write flag, marked key map, owner metadata. */
    public static class SerializeableKeysMap {
        public final AtomicReference<Object> queuedSerializer = new AtomicReference<>();
        public final AtomicMarkableReference<Object> map;
        public final Object binding;
        public final boolean isInternal;

        public SerializeableKeysMap(Object binding, Object snapshot, boolean isInternal) {
            this.binding = binding;
            this.map = new AtomicMarkableReference<>(snapshot, false);
            this.isInternal = isInternal;
        }
    }
}
