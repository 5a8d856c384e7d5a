/* Stand-in for androidx.activity's FullyDrawnReporter: fullyDrawnReported() reports the activity fully drawn once. */
package androidx.activity;

public class FullyDrawnReporter {
    public boolean reported;

    public void fullyDrawnReported() {
        reported = true;
    }
}
