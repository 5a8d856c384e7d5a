/* Stand-in for appcompat's AutoNightModeManager: told by its receiver (StatusReceiver kind 3) that the time or power mode changed. */
package androidx.appcompat.app;

public abstract class y_2 {
    /** Re-applies the day/night mode. */
    public abstract void h();
}
