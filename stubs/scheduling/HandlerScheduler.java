/*
 * Stand-in for datatransport's JobInfoScheduler: the next upload attempt for a context is posted on a Handler,
 * after the backoff delay of SchedulerConfig for its priority. Without force, an attempt already waiting for the
 * context is kept.
 */
package scheduling;

import android.os.Handler;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import java.util.HashSet;
import java.util.Set;

public final class HandlerScheduler implements WorkScheduler {
    public final Handler handler;
    public final SchedulerConfig config;
    /** The uploader whose attempts this schedules; set once both exist. */
    public UploadRunner uploader;
    private final Set<String> waiting = new HashSet<>();

    public HandlerScheduler(Handler handler, SchedulerConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public synchronized void schedule(TransportContext context, int attempt, boolean force) {
        String key = context.backendName + "/" + context.priority;
        if (!waiting.add(key) && !force) {
            return;
        }
        long delay = config.computeDelay(context.priority, config.clock.getTime(), attempt);
        handler.postDelayed(() -> {
            synchronized (this) {
                waiting.remove(key);
            }
            uploader.upload(context, attempt, () -> { });
        }, delay);
    }
}
