package app.crosshair.ui2;

/**
 * Mutable input read by CrosshairSettingsPanel.applyConfig. A null sideMode leaves the outline
 * callback unchanged.
 */
public final class CrosshairConfig {
    public boolean enabled;
    public boolean gapWidthEnabled;
    public int position;
    public int sliderValue;
    public float innerGap;
    public float outerGap;
    public String sideMode;
}
