/* Stand-in for the ads SDK's view-visibility tracker: the flag that says a visibility check is posted. */
package dispatch;

public class VisibleViewTracker {
    public boolean scheduled;
}
