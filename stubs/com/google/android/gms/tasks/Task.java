/*
 * Stand-in for Play services' Task: the result of an operation, set once by its completion source; its
 * listeners are told on the main thread once it is complete.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    boolean complete;
    TResult result;
    Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    /** Complete with a result and no failure. */
    public boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        if (complete) {
            notifyListeners();
        }
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(null, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.result);
            }
        });
    }

    void notifyListeners() {
        for (OnCompleteListener<TResult> listener : listeners) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
