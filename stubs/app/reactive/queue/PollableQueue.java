/* Stand-in for RxJava's simple queue contract (offer, poll, isEmpty, clear). */
package app.reactive.queue;

public interface PollableQueue {
    boolean offer(Object value);

    Object poll();

    boolean isEmpty();

    void clear();
}
