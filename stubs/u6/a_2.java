/* Stand-in for Kotlin's KMappedMarker under its shrunk name: the same marker as base.MarkerBase. */
package u6;

public interface a_2 extends base.MarkerBase {
}
