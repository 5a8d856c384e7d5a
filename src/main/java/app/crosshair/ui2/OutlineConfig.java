package app.crosshair.ui2;

/**
 * Mutable input read by OutlineSettingsPanel.applyConfig: a line's outline on/off, colour,
 * opacity, width, gap width and type. A null outlineType leaves the outline listener unchanged.
 */
public final class OutlineConfig {
    public boolean enabled;
    public boolean gapWidthEnabled;
    public int color;
    public int opacity;
    public float width;
    public float gapWidth;
    public String outlineType;
}
