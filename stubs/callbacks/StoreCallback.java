/* Stand-in for a datatransport critical-section lambda over the event store; kind 8 is the store's clean-up. */
package callbacks;

import persistence.CacheConfig;

public final class StoreCallback implements sync.GuardedTask {
    public final CacheConfig store;
    public final int kind;

    public StoreCallback(CacheConfig store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return store.cleanUp();
    }
}
