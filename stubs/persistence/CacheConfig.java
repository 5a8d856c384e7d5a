/* Stand-in for datatransport's EventStore: the events waiting to be uploaded. */
package persistence;

public interface CacheConfig {
    /** Drops the events too old to be sent; returns how many went. */
    int cleanUp();
}
