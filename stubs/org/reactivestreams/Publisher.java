/* Stand-in for the Reactive Streams Publisher: a source that a Subscriber subscribes to. */
package org.reactivestreams;

public interface Publisher {
    void subscribe(rx.Subscriber subscriber);
}
