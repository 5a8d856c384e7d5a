/*
 * Stand-in for datatransport's Uploader: an upload attempt for a context runs on the executor (DeferredTask);
 * upload(context, attempt) takes the pending batch. No backend can be reached here, so nothing is sent and the
 * batch stays in the store.
 */
package scheduling;

import android.content.Context;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.Collections;
import java.util.concurrent.Executor;

public final class UploadRunner {
    public final Context context;
    public final EventStore eventStore;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;
    public final Executor executor;

    public UploadRunner(Context context, EventStore eventStore, WorkScheduler scheduler, SynchronizationGuard guard,
            Executor executor) {
        this.context = context;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.guard = guard;
        this.executor = executor;
    }

    /** One upload attempt for the context; the callback runs when it is over. */
    public void upload(TransportContext context, int attempt, Runnable callback) {
        executor.execute(new DeferredTask(this, context, attempt, callback));
    }

    /** The context's pending events, read for sending. */
    public Object upload(TransportContext context, int attempt) {
        if (!(Boolean) guard.runCriticalSection(new EventExistsCheck(this, context, 0))) {
            return Collections.emptyList();
        }
        return guard.runCriticalSection(new EventExistsCheck(this, context, 1));
    }
}
