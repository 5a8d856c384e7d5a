package rx;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    public abstract Worker createWorker();

    static {
        final String drift = "rx2.scheduler.drift-tolerance";
        // Falls back to 15 when the property is absent or not a valid long.
        long value = Long.getLong(drift, 15);
        TimeUnit.MINUTES.toNanos(value);
    }

}
