package app.crosshair.view;

/** The way the outer lines turn while their rotation animation runs. */
public enum RotationDirection {
    LEFT_SIDE,
    RIGHT_SIDE
}
