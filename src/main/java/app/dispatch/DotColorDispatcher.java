/*
 * Routes the dot colour panel's channel changes to the editor's preview and seeds the panel from
 * the stored crosshair. Each apply method forwards one channel to the preview while the panel has
 * a dot callback, and hands the value back unchanged. reset pushes the saved dot colour and its
 * enabled flag into the panel.
 */
package app.dispatch;

import app.crosshair.ui.DotSettingsPanel;
import app.crosshair.ui2.ColorChannelListener;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/** The dot's colour panel: each channel goes to the preview, and the panel first shows the stored dot colour. */
public final class DotColorDispatcher implements ColorChannelListener {
    public final DotSettingsPanel panel;

    public DotColorDispatcher(DotSettingsPanel panel) {
        this.panel = panel;
    }

    @Override
    public int applyRed(int red) {
        // The callback is cast to GenerateActivity, so a callback of another type fails here with
        // a ClassCastException.
        if (panel.dotCallback != null) ((GenerateActivity) panel.dotCallback).crosshairView.setDotRedColor(red);
        return red;
    }

    @Override
    public int applyGreen(int green) {
        if (panel.dotCallback != null) ((GenerateActivity) panel.dotCallback).crosshairView.setDotGreenColor(green);
        return green;
    }

    @Override
    public int applyBlue(int blue) {
        if (panel.dotCallback != null) ((GenerateActivity) panel.dotCallback).crosshairView.setDotBlueColor(blue);
        return blue;
    }

    @Override
    public void reset() {
        if (panel.dotColorPanel != null) {
            // With no crosshair loaded, the panel gets -1 and is shown not enabled.
            panel.dotColorPanel.setColor(panel.crosshair != null ? panel.crosshair.dotColor : -1,
                    panel.crosshair != null && panel.crosshair.dotEnabled);
        }
    }
}
