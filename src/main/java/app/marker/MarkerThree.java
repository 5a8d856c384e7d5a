package app.marker;

import base.MarkerBase;

/**
 * Declares no members of its own; it only adds the MarkerBase type.
 */
public interface MarkerThree extends MarkerBase {}
