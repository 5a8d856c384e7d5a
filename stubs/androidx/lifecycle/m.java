/* Stand-in for androidx.lifecycle's Lifecycle.Event (shrinker-renamed): the events the process owner dispatches when it goes to the background. */
package androidx.lifecycle;

public enum m {
    ON_PAUSE,
    ON_STOP
}
