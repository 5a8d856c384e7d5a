/* Stand-in for Play services' TaskCompletionSource: completes its task once. */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    /** Completes the task with the result, unless it is already complete. */
    public boolean trySetResult(TResult result) {
        if (task.complete) {
            return false;
        }
        task.result = result;
        task.complete = true;
        task.notifyListeners();
        return true;
    }
}
