/* Stand-in for the performance library's app-start trace: its clock (w) and the log it sends metrics to (c). */
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import perfmodel.ProcessState;
import perfmodel.TraceMetricBuilder;

public final class AppStartTrace {
    public static final long w = System.currentTimeMillis();

    public final MetricLog c = new MetricLog();

    /** Keeps the metrics logged with their process state. */
    public static final class MetricLog {
        public final List<TraceMetricBuilder> metrics = new ArrayList<>();

        public synchronized void c(TraceMetricBuilder metric, ProcessState state) {
            metrics.add(metric);
        }
    }
}
