/* Stand-in for appcompat's SerialExecutor; nothing in the app creates one. scheduleNext() would start its next task. */
package androidx.appcompat.app;

public final class SerialExecutor {
    public void scheduleNext() {
    }
}
