/* Stand-in for androidx.lifecycle's LifecycleRegistry: handleLifecycleEvent() handles an event; the last one is kept. */
package androidx.lifecycle;

public class LifecycleRegistry {
    public Lifecycle.Event lastEvent;

    public void handleLifecycleEvent(Lifecycle.Event event) {
        lastEvent = event;
    }
}
