package app.crosshair.ui2;

/**
 * Receives the red, green and blue channels a ColorPickerPanel's sliders set; each apply returns
 * the value the panel keeps for that channel. ColorPickerPanel.inflate calls reset after wiring all
 * views.
 */
public interface ColorChannelListener {
    int applyRed(int red);

    int applyGreen(int green);

    int applyBlue(int blue);

    void reset();
}
