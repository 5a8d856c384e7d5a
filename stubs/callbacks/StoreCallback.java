/* Stand-in for a datatransport critical-section lambda over the event store; kind 8 is the store's clean-up. */
package callbacks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class StoreCallback implements SynchronizationGuard.CriticalSection {
    public final EventStore store;
    public final int kind;

    public StoreCallback(EventStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object execute() {
        return store.cleanUp();
    }
}
