package app.marker;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Declares no members of its own; it only adds the KMappedMarker type.
 */
public interface MarkerThree extends KMappedMarker {}
