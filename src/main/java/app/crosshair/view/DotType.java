package app.crosshair.view;

/** The shapes of the crosshair's center dot, filled and outlined. */
public enum DotType {
    SQUARE_FILLED,
    CIRCLE_FILLED,
    TRIANGLE_FILLED,
    STAR_FILLED,
    HEART_FILLED,
    SQUARE,
    CIRCLE,
    TRIANGLE,
    HEART
}
