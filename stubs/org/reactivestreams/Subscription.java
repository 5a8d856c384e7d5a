/* Stand-in for the Reactive Streams Subscription: the link a Subscriber receives in onSubscribe. */
package org.reactivestreams;

public interface Subscription {
    void request(long n);

    void cancel();
}
