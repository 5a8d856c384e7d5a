/*
 * Forwards outline edits for either the inner or the outer lines of a crosshair to the host
 * activity's crosshair view, with the line group chosen by mode on each call. reset reads the
 * outline fields of the bound CustomCrosshair, or fixed defaults when there is none, into an
 * OutlineConfig and applies it to the panel's OutlineSettingsPanel. The setters and color-channel
 * methods each cast the panel, fetch its callback and, when one is set, cast it to
 * GenerateActivity and call the matching inner or outer crosshair-view setter. InnerLinesPanel
 * creates it in mode 0 and calls reset once its outline views are wired.
 */
package app.crosshair.ui;

import android.graphics.Color;

import app.crosshair.callback.InnerLinesCallback;
import app.crosshair.callback.OuterLinesCallback;
import app.crosshair.listener.OutlineListener;
import app.crosshair.ui2.OutlineConfig;
import app.crosshair.ui2.OutlineSettingsPanel;
import app.crosshair.view.OutlineType;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Outline settings listener shared by the inner lines (mode 0, panel is an
 * {@link InnerLinesPanel}) and the outer lines (any other mode, panel is a
 * {@link OuterLinesPanel}). Every change is forwarded to the crosshair view
 * of the host {@link GenerateActivity}.
 */
public final class LineOutlineListener extends OutlineListener {

    /** 0 = inner lines, anything else = outer lines. */
    public final int mode;
    /**
     * Typed as Object and cast by mode on every call. Mode 0 requires an InnerLinesPanel and any
     * other mode a OuterLinesPanel. A mismatched pairing throws ClassCastException at the first
     * call, not at construction.
     */
    public final Object panel;

    /**
     * Only stores the arguments. Neither the panel type nor the mode is checked here.
     */
    public LineOutlineListener(Object panel, int mode) {
        super(16);
        this.mode = mode;
        this.panel = panel;
    }

    /**
     * Builds the outline configuration from the bound {@link CustomCrosshair}
     * (or the defaults when there is none) and applies it to the outline panel.
     */
    @Override
    public void reset() {
        // Both branches build the same config from the inner or outer fields of the crosshair,
        // with identical defaults.
        if (mode == 0) {
            // A fresh config is built on every reset, so no values carry over from an earlier
            // call.
            OutlineConfig config = new OutlineConfig();
            InnerLinesPanel innerPanel = (InnerLinesPanel) panel;
            CustomCrosshair crosshair = innerPanel.crosshair;
            // With no crosshair the outline starts disabled.
            config.enabled = crosshair != null && crosshair.innerLineOutlineEnabled;
            config.outlineType =
                crosshair != null
                    ? crosshair.innerLineOutlineType
                    : "SINGLE_SIDE";
            // Gap width is enabled only for a stored "SINGLE_SIDE" type. With no crosshair it
            // stays disabled even though outlineType then defaults to "SINGLE_SIDE".
            config.gapWidthEnabled =
                crosshair != null &&
                crosshair.innerLineOutlineType != null &&
                crosshair.innerLineOutlineType.equals("SINGLE_SIDE");
            // The width defaults to 1 and the gap width to 0.
            config.width =
                crosshair != null
                    ? crosshair.innerLineOutlineWidth
                    : 1.0F;
            // Width and gap width stay floats here, while setGapWidth later truncates the gap to
            // an int for the view.
            config.gapWidth =
                crosshair != null
                    ? crosshair.innerLineOutlineGapWidth
                    : 0.0F;
            config.opacity =
                crosshair != null
                    ? crosshair.innerLineOutlineOpacity
                    : 255;
            // The opacity defaults to 255 and the color to black.
            config.color =
                crosshair != null
                    ? crosshair.innerLineOutlineColor
                    : Color.BLACK;
            // If the outline panel has not been built yet, reset does nothing. InnerLinesPanel
            // therefore assigns outlinePanel before calling reset.
            OutlineSettingsPanel outlinePanel = innerPanel.outlinePanel;
            if (outlinePanel != null) {
                outlinePanel.applyConfig(config);
            }
        } else {
            // Mirrors the inner branch using the outerLine fields of the crosshair and the
            // OuterLinesPanel's outlinePanel.
            OutlineConfig config = new OutlineConfig();
            OuterLinesPanel outerPanel = (OuterLinesPanel) panel;
            CustomCrosshair crosshair = outerPanel.crosshair;
            config.enabled = crosshair != null && crosshair.outerLineOutlineEnabled;
            config.outlineType =
                crosshair != null
                    ? crosshair.outerLineOutlineType
                    : "SINGLE_SIDE";
            // As in the inner branch, a null stored type or no crosshair leaves gap width
            // disabled.
            config.gapWidthEnabled =
                crosshair != null &&
                crosshair.outerLineOutlineType != null &&
                crosshair.outerLineOutlineType.equals("SINGLE_SIDE");
            config.width =
                crosshair != null
                    ? crosshair.outerLineOutlineWidth
                    : 1.0F;
            config.gapWidth =
                crosshair != null
                    ? crosshair.outerLineOutlineGapWidth
                    : 0.0F;
            config.opacity =
                crosshair != null
                    ? crosshair.outerLineOutlineOpacity
                    : 255;
            config.color =
                crosshair != null
                    ? crosshair.outerLineOutlineColor
                    : Color.BLACK;
            OutlineSettingsPanel outlinePanel = outerPanel.outlinePanel;
            if (outlinePanel != null) {
                outlinePanel.applyConfig(config);
            }
        }
    }

    // ── Outline settings ───────────────────────────────────────────────────

    @Override
    public void setOutlineEnabled(boolean isEnabled) {
        // A null callback drops the change silently. A callback that is not a GenerateActivity
        // throws ClassCastException.
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setEnableInnerLineOutline(isEnabled);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setEnableOuterLineOutline(isEnabled);
            }
        }
    }

    @Override
    public void setOutlineType(OutlineType type) {
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutlineType(type);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutlineType(type);
            }
        }
    }

    @Override
    public void setGapWidth(float gap) {
        // The float is truncated toward zero for the view, so 2.9 becomes 2 and -0.5 becomes 0.
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutLinesGapWidth((int) gap);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutLinesGapWidth((int) gap);
            }
        }
    }

    @Override
    public void setOpacity(int opacity) {
        // The opacity is passed through unchanged, with no range check here.
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutlineOpacity(opacity);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutlineOpacity(opacity);
            }
        }
    }

    @Override
    public void setStrokeWidth(float size) {
        // Unlike the gap width, the stroke width is passed on as a float without truncation.
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutlineStrokeWidth(size);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutlineStrokeWidth(size);
            }
        }
    }

    // ── Outline color channels ─────────────────────────────────────────────

    /** Red channel of the outline color. */
    @Override
    public int applyRed(int r) {
        // Each color channel is forwarded separately, so a full color change arrives as up to
        // three calls.
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutLineRedColor(r);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutLineRedColor(r);
            }
        }
        // Returns 0 whatever the mode, the callback or the value passed.
        return 0;
    }

    /** Blue channel of the outline color. */
    @Override
    public int applyBlue(int b) {
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutLineBlueColor(b);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutLineBlueColor(b);
            }
        }
        return 0;
    }

    /** Green channel of the outline color. */
    @Override
    public int applyGreen(int g) {
        if (mode == 0) {
            InnerLinesCallback callback = ((InnerLinesPanel) panel).innerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setInnerLineOutLineGreenColor(g);
            }
        } else {
            OuterLinesCallback callback = ((OuterLinesPanel) panel).outerLinesCallback;
            if (callback != null) {
                ((GenerateActivity) callback).crosshairView.setOuterLineOutLineGreenColor(g);
            }
        }
        return 0;
    }
}
