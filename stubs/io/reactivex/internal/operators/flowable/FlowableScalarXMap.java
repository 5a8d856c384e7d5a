/* Stand-in for RxJava's FlowableScalarXMap: its ScalarXMapFlowable is flatMap of a single known value, mapped when subscribed. */
package io.reactivex.internal.operators.flowable;

import app.function.Transformer;
import org.reactivestreams.Publisher;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.exceptions.Exceptions;
import rx.Flowable;
import rx.Subscriber;

public final class FlowableScalarXMap {
    private FlowableScalarXMap() {
    }

    public static final class ScalarXMapFlowable extends Flowable {
        public final Object value;
        public final Transformer mapper;

        public ScalarXMapFlowable(Object value, Transformer mapper) {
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
                Exceptions.throwIfFatal(e);
                subscriber.onSubscribe(FlowableEmpty.NO_REQUESTS);
                subscriber.onError(e);
                return;
            }
            if (mapped instanceof ScalarCallable) {
                // An exception thrown by call() escapes subscribeActual here; RxJava catches it
                // and sends it to the subscriber's onError.
                Object single = ((ScalarCallable) mapped).call();
                if (single == null) {
                    FlowableEmpty.INSTANCE.subscribeActual(subscriber);
                } else {
                    new FlowableJust(single).subscribeActual(subscriber);
                }
            } else {
                mapped.subscribe(subscriber);
            }
        }
    }
}
