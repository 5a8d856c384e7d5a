/*
 * Plain JUnit tests for Flowable.observeOn, which maps each item to an inner Flowable and merges
 * the results through a FlowableFlatMap, and for DisposedSentinel.dispose. Items and Just emit
 * everything synchronously during subscribe, so collect returns with every signal already gathered
 * in order.
 */
package rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.disposables.DisposedSentinel;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.internal.fuseable.ScalarCallable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class FlowableTest {

    /** A caller's source: emits its items and completes. */
    static class Items extends Flowable {
        final List<Object> items;

        Items(Object... items) {
            this.items = Arrays.asList(items);
        }

        @Override
        public void subscribeActual(Subscriber subscriber) {
            // The subscription ignores request and cancel, so items are pushed regardless of
            // demand.
            subscriber.onSubscribe(new Subscription() {
                public void request(long n) { }
                public void cancel() { }
            });
            for (Object item : items) {
                subscriber.onNext(item);
            }
            subscriber.onComplete();
        }
    }

    /** A caller's one-value source. */
    static final class Just extends Items implements ScalarCallable {
        Just(Object value) {
            super(value);
        }

        public Object call() {
            return items.get(0);
        }
    }

    static List<Object> collect(Flowable flowable) {
        List<Object> seen = new ArrayList<>();
        flowable.subscribe(new Subscriber() {
            // Requests without limit and records errors and completion in the same list, so their
            // order can be checked.
            public void onSubscribe(Subscription s) { s.request(Long.MAX_VALUE); }
            public void onNext(Object value) { seen.add(value); }
            public void onError(Throwable e) { seen.add(e); }
            public void onComplete() { seen.add("done"); }
        });
        return seen;
    }

    @Test
    public void mappedFlowableDeliversEachInnerItemThenCompletes() {
        Flowable merged = new Items(1, 2, 3).observeOn(x -> new Items(x, (Integer) x * 10));
        // observeOn builds a FlowableFlatMap whose maxConcurrency is Flowable.BUFFER_SIZE.
        assertEquals(Flowable.BUFFER_SIZE, ((FlowableFlatMap) merged).maxConcurrency);
        // Each inner source completes during its own subscription, so its items come out before
        // the next outer item's.
        assertEquals(Arrays.asList(1, 10, 2, 20, 3, 30, "done"), collect(merged));
        // A one-value source is mapped at once, and its mapping may be one value too.
        assertEquals(Arrays.asList(7, "done"), collect(new Just(7).observeOn(Just::new)));
        assertEquals(Arrays.asList(1, 2, "done"), collect(new Just(1).observeOn(x -> new Items(1, 2))));
    }

    @Test
    public void disposedSentinelDisposesThePreviousValueOnce() {
        AtomicInteger disposed = new AtomicInteger();
        // The starting value is a Disposable that counts its dispose calls.
        AtomicReference<Disposable> ref = new AtomicReference<>(disposed::incrementAndGet);
        DisposedSentinel.dispose(ref);
        // The second call finds DISPOSED already in place and disposes nothing more.
        DisposedSentinel.dispose(ref);
        assertEquals(1, disposed.get());
        assertSame(DisposedSentinel.DISPOSED, ref.get());
    }
}
