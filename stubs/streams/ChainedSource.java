/*
 * Stand-in for the RxJava operators that TrueTime chains after its requests (collecting and picking a
 * sample): it keeps its upstream, step and size, and passes the upstream's items on unchanged.
 */
package streams;

import rx.Flowable;
import rx.Subscriber;

public class ChainedSource extends Flowable {
    public final Flowable upstream;
    public final Object step;
    public final int size;

    public ChainedSource(Flowable upstream) {
        this(upstream, null, 0);
    }

    public ChainedSource(Flowable upstream, Object step, int size) {
        this.upstream = upstream;
        this.step = step;
        this.size = size;
    }

    @Override
    public void subscribeActual(Subscriber subscriber) {
        upstream.subscribe(subscriber);
    }
}
