package app.crosshair.view;

/** How a line's outline is drawn: around one side of the line, or around both. */
public enum OutlineType {
    SINGLE_SIDE,
    DOUBLE_SIDE
}
