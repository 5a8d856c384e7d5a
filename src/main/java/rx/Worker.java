/*
 * Disposable task runner with an abstract schedule; scheduleNow calls it with NANOSECONDS as the
 * unit.
 */
package rx;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class Worker implements Disposable {
    public abstract Disposable schedule(Runnable run, TimeUnit unit);

    public void scheduleNow(Runnable run) {
        this.schedule(run, TimeUnit.NANOSECONDS);
    }

}
