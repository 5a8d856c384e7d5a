/* Stand-in for the components library's event: its source and payload. */
package events;

public final class QueuedEvent {
    public final Object source;
    public final Object payload;

    public QueuedEvent(Object source, Object payload) {
        this.source = source;
        this.payload = payload;
    }
}
