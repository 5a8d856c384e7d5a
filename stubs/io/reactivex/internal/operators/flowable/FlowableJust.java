/* Stand-in for RxJava's FlowableJust: a source of one item, delivered on the first request. */
package io.reactivex.internal.operators.flowable;

import org.reactivestreams.Subscription;
import io.reactivex.internal.fuseable.ScalarCallable;
import rx.Flowable;
import rx.Subscriber;

public class FlowableJust extends Flowable implements ScalarCallable {
    public final Object item;

    public FlowableJust(Object item) {
        this.item = item;
    }

    @Override
    public Object call() {
        return item;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        subscriber.onSubscribe(new Subscription() {
            boolean done;

            @Override
            public void request(long n) {
                // A request of zero or less is ignored silently here; RxJava reports it to
                // RxJavaPlugins.onError as an IllegalArgumentException.
                if (n > 0 && !done) {
                    done = true;
                    subscriber.onNext(item);
                    subscriber.onComplete();
                }
            }

            @Override
            public void cancel() {
                done = true;
            }
        });
    }
}
