/* Stand-in for RxJava's ScalarXMapFlowable: flatMap of a single known value, mapped when subscribed. */
package app.operators;

import app.function.Transformer;
import org.reactivestreams.Publisher;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.exceptions.Exceptions;
import rx.Flowable;
import rx.Subscriber;
import streams.SingleItemSource;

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
            Exceptions.throwIfFatal(e);
            subscriber.onSubscribe(EmptyFlowable.NO_REQUESTS);
            subscriber.onError(e);
            return;
        }
        if (mapped instanceof ScalarCallable) {
            Object single = ((ScalarCallable) mapped).call();
            if (single == null) {
                EmptyFlowable.INSTANCE.subscribeActual(subscriber);
            } else {
                new SingleItemSource(single).subscribeActual(subscriber);
            }
        } else {
            mapped.subscribe(subscriber);
        }
    }
}
