/* Stand-in for RxJava's ScalarXMapFlowable: flatMap of a single known value, mapped when subscribed. */
package app.operators;

import app.function.Transformer;
import app.reactive.Publisher;
import app.reactive.Subscription;
import app.scalar.Callable2;
import app.views.ViewReleaseUtils;
import rx.Flowable;
import rx.Subscriber;

public final class ScalarMappedFlowable extends Flowable {
    public final Object value;
    public final Transformer mapper;

    public ScalarMappedFlowable(Object value, Transformer mapper) {
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        Publisher mapped;
        try {
            mapped = (Publisher) mapper.apply(value);
            if (mapped == null) {
                throw new NullPointerException("The mapper returned a null Publisher");
            }
        } catch (Throwable e) {
            ViewReleaseUtils.onUnhandledError(e);
            subscriber.onSubscribe(EmptyFlowable.NO_REQUESTS);
            subscriber.onError(e);
            return;
        }
        if (mapped instanceof Callable2) {
            Object single = ((Callable2) mapped).call();
            if (single == null) {
                EmptyFlowable.INSTANCE.subscribeActual(subscriber);
            } else {
                subscriber.onSubscribe(new SingleSubscription(subscriber, single));
            }
        } else {
            mapped.subscribe(subscriber);
        }
    }

    /** Emits its one value on the first positive request, then completes. */
    static final class SingleSubscription implements Subscription {
        final Subscriber subscriber;
        final Object value;
        boolean done;

        SingleSubscription(Subscriber subscriber, Object value) {
            this.subscriber = subscriber;
            this.value = value;
        }

        @Override
        public void request(long n) {
            if (n <= 0 || done) {
                return;
            }
            done = true;
            subscriber.onNext(value);
            subscriber.onComplete();
        }

        @Override
        public void cancel() {
            done = true;
        }
    }
}
