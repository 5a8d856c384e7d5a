/* Stand-in for Play services' SuccessContinuation: turns a task's result into a new task. */
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
