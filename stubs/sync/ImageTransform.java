/* Stand-in for datatransport's SynchronizationGuard: runs a task while holding the store's lock. */
package sync;

public interface ImageTransform {
    Object runGuarded(GuardedTask task);
}
