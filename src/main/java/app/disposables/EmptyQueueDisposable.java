/*
 * Acts as a queue that is always empty and a Disposable that ignores dispose. poll returns null,
 * clear does nothing and offer throws, since nothing may be added.
 */
package app.disposables;

import io.reactivex.internal.fuseable.SimpleQueue;

import io.reactivex.disposables.Disposable;

public enum EmptyQueueDisposable implements SimpleQueue, Disposable {
    INSTANCE,
    NEVER;

    @Override
    public void clear() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        return null;
    }
}
