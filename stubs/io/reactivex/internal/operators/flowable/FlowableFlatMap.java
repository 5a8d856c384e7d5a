/*
 * Stand-in for RxJava's FlowableFlatMap: each item of the source is mapped to a Publisher whose items are
 * merged into one stream, which completes when the source and every inner Publisher have completed.
 * The source is asked for maxConcurrency items and for one more as each inner Publisher completes.
 */
package io.reactivex.internal.operators.flowable;

import app.function.Transformer;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.exceptions.Exceptions;
import java.util.ArrayList;
import rx.Flowable;
import rx.Subscriber;

public final class FlowableFlatMap extends Flowable {
    public final Flowable source;
    public final Transformer mapper;
    public final int maxConcurrency;
    public final int bufferSize;

    public FlowableFlatMap(Flowable source, Transformer mapper, int maxConcurrency, int bufferSize) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        source.subscribe(new Merger(subscriber, mapper, maxConcurrency));
    }

    static final class Merger implements Subscriber, Subscription {
        final Subscriber downstream;
        final Transformer mapper;
        final int maxConcurrency;
        final ArrayList<Subscription> inners = new ArrayList<>();
        Subscription upstream;
        int active;
        boolean sourceDone;
        boolean terminated;

        Merger(Subscriber downstream, Transformer mapper, int maxConcurrency) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.maxConcurrency = maxConcurrency;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            upstream = subscription;
            downstream.onSubscribe(this);
            subscription.request(maxConcurrency);
        }

        @Override
        public synchronized void onNext(Object value) {
            if (terminated) {
                return;
            }
            Publisher inner;
            try {
                inner = (Publisher) mapper.apply(value);
                if (inner == null) {
                    throw new NullPointerException("The mapper returned a null Publisher");
                }
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }
            if (inner instanceof ScalarCallable) {
                // An exception thrown by call() escapes onNext here; RxJava catches it and ends
                // the stream with onError.
                Object single = ((ScalarCallable) inner).call();
                if (single != null) {
                    downstream.onNext(single);
                }
                upstream.request(1);
                return;
            }
            active++;
            inner.subscribe(new InnerSubscriber(this));
        }

        @Override
        public synchronized void onError(Throwable error) {
            // An error that arrives after termination is dropped silently here, whereas RxJava
            // hands such an error to RxJavaPlugins.onError.
            if (terminated) {
                return;
            }
            cancel();
            downstream.onError(error);
        }

        @Override
        public synchronized void onComplete() {
            sourceDone = true;
            completeIfDone();
        }

        synchronized void innerComplete() {
            active--;
            if (!terminated) {
                upstream.request(1);
            }
            completeIfDone();
        }

        void completeIfDone() {
            if (sourceDone && active == 0 && !terminated) {
                terminated = true;
                downstream.onComplete();
            }
        }

        /** Items are passed on as the inner sources deliver them; the downstream demand is not counted. */
        @Override
        public void request(long n) {
        }

        @Override
        public synchronized void cancel() {
            terminated = true;
            upstream.cancel();
            for (Subscription inner : inners) {
                inner.cancel();
            }
            inners.clear();
        }
    }

    static final class InnerSubscriber implements Subscriber {
        final Merger parent;

        InnerSubscriber(Merger parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            synchronized (parent) {
                parent.inners.add(subscription);
            }
            // Each inner source is asked for everything at once, and bufferSize is never read; in
            // RxJava, bufferSize sets how many items each inner source is asked for ahead of time.
            subscription.request(Long.MAX_VALUE);
        }

        @Override
        public void onNext(Object value) {
            synchronized (parent) {
                if (!parent.terminated) {
                    parent.downstream.onNext(value);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            parent.onError(error);
        }

        @Override
        public void onComplete() {
            parent.innerComplete();
        }
    }
}
