/* Stand-in for androidx.lifecycle's LifecycleRegistry: e() handles an event; the last one is kept. */
package androidx.lifecycle;

public class LifecycleRegistry {
    public m lastEvent;

    public void e(m event) {
        lastEvent = event;
    }
}
