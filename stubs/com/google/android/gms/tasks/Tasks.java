/* Stand-in for Play services' Tasks: builds completed tasks. */
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.trySetResult(result);
        return source.getTask();
    }

    /**
     * A null exception is accepted in this stub, giving a task that counts as successful, unlike
     * Play services, which throws.
     */
    public static <TResult> Task<TResult> forException(Exception exception) {
        Task<TResult> task = new Task<>();
        task.exception = exception;
        task.complete = true;
        return task;
    }
}
