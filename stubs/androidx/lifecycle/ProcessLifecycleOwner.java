/*
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner: counts of started and resumed activities, whether
 * pause and stop were sent, and its registry.
 */
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry();
}
