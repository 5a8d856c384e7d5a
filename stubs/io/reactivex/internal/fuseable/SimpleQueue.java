/* Stand-in for RxJava's simple queue contract (offer, poll, isEmpty, clear). */
package io.reactivex.internal.fuseable;

public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
