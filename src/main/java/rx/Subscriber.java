/*
 * Consumer callbacks for a subscription handle, values, an error and completion.
 */
package rx;

import org.reactivestreams.Subscription;

public interface Subscriber {

    void onSubscribe(Subscription subscription);
    void onNext(Object value);
    void onError(Throwable throwable);
    void onComplete();

}
