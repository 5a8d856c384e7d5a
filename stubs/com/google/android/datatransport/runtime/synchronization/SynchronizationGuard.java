/* Stand-in for datatransport's SynchronizationGuard: runs a task while holding the store's lock. */
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    Object runCriticalSection(CriticalSection task);

    /** Work run while the guard is held. */
    interface CriticalSection {
        Object execute();
    }
}
