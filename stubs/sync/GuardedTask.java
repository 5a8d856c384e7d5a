/* Stand-in for datatransport's critical section: work run while the guard is held. */
package sync;

public interface GuardedTask {
    Object execute();
}
