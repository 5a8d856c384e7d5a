/*
 * Abstract source of Workers; its static block converts rx2.scheduler.drift-tolerance, default 15
 * minutes, to nanoseconds.
 */
package rx;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    public abstract Worker createWorker();

    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

}
