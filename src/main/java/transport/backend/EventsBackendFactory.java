/*
 * Builds a fresh SchemaManager on every get call. It uses the Context held as the target of a
 * TaggedHolder, the name com.google.android.datatransport.events and the current schema version.
 * source must be a TaggedHolder whose target is a Context, or the casts throw ClassCastException.
 */
package transport.backend;

import android.content.Context;

import app.bridge.TaggedHolder;

import inject.BillingResponder;

import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;

public final class EventsBackendFactory implements BillingResponder {

    public final Object source;

    public EventsBackendFactory(Object source) {
        this.source = source;
    }

    @Override
    public Object get() {
        TaggedHolder holder = (TaggedHolder) source;
        Context context = (Context) holder.target;
        return new SchemaManager(context, "com.google.android.datatransport.events",
                SchemaManager.schemaVersion);
    }
}
