/* Stand-in for androidx.core FrameMetricsAggregator's tracker: the watched activities and its window listener. */
package metrics;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrameMetricsTracker {
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    public final Object listener = new FrameMetricsListener();
}
