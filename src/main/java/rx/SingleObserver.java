package rx;

import io.reactivex.disposables.Disposable;

/**
 * Receives a single value or an error.
 */
public interface SingleObserver {

    /**
     * Receives the {@link Disposable} that can be used to cancel the subscription.
     * @param d the Disposable instance
     */
    void onSubscribe(Disposable d);

    /**
     * Receives the single item.
     *
     * @param t
     *            the emitted item
     */
     void onSuccess(Object t);

    /**
     * Receives the error.
     *
     * @param e
     *            the exception encountered
     */
     void onError(Throwable e);
}
