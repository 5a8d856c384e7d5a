/* Stand-in for androidx.core's FrameMetricsAggregator: only its API 24 tracker is used. */
package androidx.core.app;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import metrics.FrameMetricsListener;

public class FrameMetricsAggregator {
    /** The tracker: the watched activities and its window listener. */
    public static class FrameMetricsApi24Impl {
        public final ArrayList<WeakReference<Activity>> mActivities = new ArrayList<>();
        public final Object mListener = new FrameMetricsListener();
    }
}
