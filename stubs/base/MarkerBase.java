/* Stand-in for Kotlin's KMappedMarker: marks a Java type that Kotlin maps to a read-only collection type. */
package base;

public interface MarkerBase {
}
