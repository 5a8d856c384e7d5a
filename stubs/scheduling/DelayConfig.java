/* Stand-in for datatransport's per-priority scheduler values: the first retry delay and the longest one, in ms. */
package scheduling;

public final class DelayConfig {
    public final long baseDelay;
    public final long maxDelay;

    public DelayConfig(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
