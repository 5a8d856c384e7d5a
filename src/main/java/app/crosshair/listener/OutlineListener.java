package app.crosshair.listener;

import app.crosshair.ui2.ColorChannelListener;
import app.crosshair.view.OutlineType;

/** What an outline sub-panel changes: the outline's on/off, type, gap, opacity, width and colour channels. */
public abstract class OutlineListener implements ColorChannelListener {
    public final int id;

    protected OutlineListener(int id) {
        this.id = id;
    }

    public abstract void setOutlineEnabled(boolean enabled);

    public abstract void setOutlineType(OutlineType type);

    public abstract void setGapWidth(float gap);

    public abstract void setOpacity(int opacity);

    public abstract void setStrokeWidth(float width);
}
