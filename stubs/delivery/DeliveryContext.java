/* Stand-in for the transport library's context: a backend name and a priority. */
package delivery;

import priority.DeliveryPriority;

public final class DeliveryContext {
    public final String backendName;
    public final DeliveryPriority priority;

    public DeliveryContext(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(DeliveryPriority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
