package app.crosshair.listener;

import app.crosshair.ui2.ColorIndexSource;
import app.crosshair.view.OutlineType;

/** What an outline sub-panel changes: the outline's on/off, type, gap, opacity, width and colour channels. */
public abstract class ColorSliderListener implements ColorIndexSource {
    public final int id;

    protected ColorSliderListener(int id) {
        this.id = id;
    }

    public abstract void setOutlineEnabled(boolean enabled);

    public abstract void setOutlineType(OutlineType type);

    public abstract void setGapWidth(float gap);

    public abstract void setOpacity(int opacity);

    public abstract void setStrokeWidth(float width);
}
