/* Stand-in for RxJava's FlowableEmpty: completes at once, holding no value. */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Subscription;
import io.reactivex.internal.fuseable.ScalarCallable;
import rx.Flowable;
import rx.Subscriber;

public final class FlowableEmpty extends Flowable implements ScalarCallable {
    public static final FlowableEmpty INSTANCE = new FlowableEmpty();

    /** The subscription of a source that has nothing to deliver. */
    static final Subscription NO_REQUESTS = new Subscription() {
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
        }
    };

    private FlowableEmpty() {
    }

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        subscriber.onSubscribe(NO_REQUESTS);
        subscriber.onComplete();
    }
}
