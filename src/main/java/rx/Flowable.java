package rx;

import app.function.Transformer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import org.reactivestreams.Publisher;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.exceptions.Exceptions;

public abstract class Flowable implements Publisher {
    /**
     * Clamped to at least 1 so the checks in observeOn always pass. A property of 0 or -5 gives 1;
     * an absent one gives 128.
     */
    public static final int BUFFER_SIZE = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    /**
     * Wraps this source with the given transformer, using {@link #BUFFER_SIZE}
     * for both the concurrency limit and the buffer size.
     *
     * @param transformer the transformer to apply
     * @return the new {@link Flowable} instance
     */
    public final Flowable observeOn(Transformer transformer) {
        ObjectHelper.verifyPositive(BUFFER_SIZE, "maxConcurrency");
        ObjectHelper.verifyPositive(BUFFER_SIZE, "bufferSize");
        Flowable source;
        // Scalar sources are evaluated now, at assembly time; a null value yields the empty
        // source.
        if (this instanceof ScalarCallable) {
            Object value = ((ScalarCallable) this).call();
            if (value == null)
                source = FlowableEmpty.INSTANCE;
            else source = new FlowableScalarXMap.ScalarXMapFlowable(value, transformer);
        } else source = new FlowableFlatMap(this, transformer, BUFFER_SIZE, BUFFER_SIZE);
        return source;
    }

    public final void subscribe(Subscriber subscriber) {
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            androidx.appcompat.app.a_2.z(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Implemented by subclasses to handle the incoming {@link Subscriber}.
     *
     * @param subscriber the incoming {@code Subscriber}
     */
    public abstract void subscribeActual(Subscriber subscriber);
}
