/* Stand-in for androidx.lifecycle.Lifecycle: keeps the observers added to it. */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public final List<LifecycleObserver> observers = new ArrayList<>();

    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    /** The events the process owner dispatches when it goes to the background. */
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
