package app.crosshair.ui2;

/**
 * Converts between colors and positions. ColorPickerPanel.inflate calls reset after wiring all
 * views.
 */
public interface ColorIndexSource {
    int positionFor(int color);

    int colorAt(int position);

    int indexOfColor(int color);

    void reset();
}
