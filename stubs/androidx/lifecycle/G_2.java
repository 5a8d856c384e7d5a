/*
 * Stand-in for androidx.lifecycle's ProcessLifecycleOwner (shrinker-renamed): counts of started (b) and resumed
 * (c) activities, whether pause (d) and stop (e) were sent, and its registry (g).
 */
package androidx.lifecycle;

public class G_2 {
    public int b;
    public int c;
    public boolean d = true;
    public boolean e = true;
    public final LifecycleRegistry g = new LifecycleRegistry();
}
