/* Stand-in for androidx.core FrameMetricsAggregator's window listener: frame metrics are not recorded here. */
package metrics;

import android.view.FrameMetrics;
import android.view.Window;

public class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    @Override
    public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
    }
}
