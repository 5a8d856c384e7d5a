/*
 * Serves as the marker an AtomicReference holds once disposed. dispose(ref) swaps the sentinel in
 * and disposes the previous non-null value, so repeated calls dispose it at most once.
 */
package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

public enum DisposedSentinel implements Disposable {
    DISPOSED;

    public static void dispose(AtomicReference atomicReference) {
        Disposable disposable;
        Disposable current = (Disposable) atomicReference.get();
        DisposedSentinel disposedSentinel = DisposedSentinel.DISPOSED;
        // The plain get avoids a write when the reference is already disposed. getAndSet ensures
        // only one caller receives the old value.
        if (current != disposedSentinel && (disposable = (Disposable) atomicReference.getAndSet(disposedSentinel)) != disposedSentinel) {
            if (disposable == null) return;

            disposable.dispose();
        }
    }

    @Override
    public void dispose() {

    }
}
