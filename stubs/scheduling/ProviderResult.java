/* Stand-in for datatransport's WorkScheduler: arranges a later upload attempt for a context. */
package scheduling;

import delivery.DeliveryContext;

public interface ProviderResult {
    void schedule(DeliveryContext context, int attempt, boolean force);
}
