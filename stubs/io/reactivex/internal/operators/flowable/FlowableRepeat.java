/* Stand-in for RxJava's FlowableRepeat: the source is subscribed again after it completes, times times in all. */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Subscription;
import rx.Flowable;
import rx.Subscriber;

public class FlowableRepeat extends Flowable {
    public final Flowable source;
    public final long times;

    public FlowableRepeat(Flowable source, long times) {
        this.source = source;
        this.times = times;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        source.subscribe(new Repeater(subscriber, times));
    }

    final class Repeater implements Subscriber {
        final Subscriber downstream;
        long remaining;

        Repeater(Subscriber downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Each round hands its own subscription downstream again, so downstream gets
            // onSubscribe once per round; RxJava passes one arbiter subscription a single time.
            downstream.onSubscribe(subscription);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (--remaining > 0) {
                source.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
