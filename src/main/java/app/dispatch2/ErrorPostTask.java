package app.dispatch2;

import androidx.appcompat.app.a_2;

/**
 * Delivers a background task's failure on the main thread: it is thrown there, as a task whose
 * background work fails cannot give a result to A.
 */
public final class ErrorPostTask implements Runnable {
    public final a_2 task;
    public final Exception error;

    public ErrorPostTask(a_2 task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run() {
        throw new RuntimeException("Background task " + task.getClass().getName() + " failed", error);
    }
}
