/*
 * Runs as a critical section that asks the owner's scheduler to queue the transport context again
 * at attempt + 1 with false as the flag, and returns null. DeferredTask runs it under the guard
 * when no network is connected.
 */
package scheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class RetryAttempt implements SynchronizationGuard.CriticalSection {

    public final UploadRunner owner;
    public final TransportContext transportContext;
    public final int attempt;

    public RetryAttempt(UploadRunner owner, TransportContext transportContext, int attempt) {
        this.owner = owner;
        this.transportContext = transportContext;
        this.attempt = attempt;
    }

    public Object execute() {
        owner.scheduler.schedule(transportContext, attempt + 1, false);
        return null;
    }
}
