/* Stand-in for datatransport's WorkScheduler: arranges a later upload attempt for a context. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import delivery.DeliveryContext;

public interface WorkScheduler {
    void schedule(DeliveryContext context, int attempt, boolean force);
}
