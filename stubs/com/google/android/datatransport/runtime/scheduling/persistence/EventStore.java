/* Stand-in for datatransport's EventStore: the events waiting to be uploaded. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /** Drops the events too old to be sent; returns how many went. */
    int cleanUp();
}
