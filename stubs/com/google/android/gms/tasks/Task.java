/* Stand-in for Play services' Task: the result of an operation, set once by its completion source. */
package com.google.android.gms.tasks;

public class Task<TResult> {
    boolean complete;
    TResult result;
    Exception exception;

    /** Complete with a result and no failure. */
    public boolean isSuccessful() {
        return complete && exception == null;
    }
}
