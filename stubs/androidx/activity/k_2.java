/* Stand-in for androidx.activity's FullyDrawnReporter: b() reports the activity fully drawn once. */
package androidx.activity;

public class k_2 {
    public boolean reported;

    public static void b(k_2 reporter) {
        reporter.reported = true;
    }
}
