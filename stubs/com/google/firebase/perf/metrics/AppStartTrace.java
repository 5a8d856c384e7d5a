/* Stand-in for the performance library's app-start trace: its clock (w) and the transport manager it logs to. */
package com.google.firebase.perf.metrics;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.perf.v1.ApplicationProcessState;

import perfmodel.TraceMetricBuilder;

public final class AppStartTrace {
    public static final long w = System.currentTimeMillis();

    public final TransportManager transportManager = new TransportManager();

    /** Keeps the metrics logged with their process state. */
    public static final class TransportManager {
        public final List<TraceMetricBuilder> metrics = new ArrayList<>();

        public synchronized void log(TraceMetricBuilder metric, ApplicationProcessState state) {
            metrics.add(metric);
        }
    }
}
