/* Stand-in for ComponentActivity's report-fully-drawn executor: the pending runnable c. */
package androidx.activity;

public class j_2 {
    public Runnable c;
}
