/* Stand-in for the transport library's event priority. */
package priority;

public enum DeliveryPriority {
    DEFAULT,
    HIGHEST
}
