package common;

import android.widget.ImageView;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

import R1.UpdateParams;

import app.crosshair.ui2.ColorChannelListener;
import app.crosshair.ui2.OutlineConfig;
import app.crosshair.ui2.OutlineSettingsPanel;
import app.overlay.CrosshairOverlay;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.service.OverlayService;
import z3.core.widget.crosshair.ui.indicatorSeekbar.IndicatorSeekBar;
import z3.core.widget.crosshair.ui.indicatorSeekbar.OnSeekChangeListener;
import z3.core.widget.crosshair.ui.indicatorSeekbar.SeekParams;

/**
 * A listener that serves several owners by kind. Kind 18: the overlay panel's seek bars (owner a
 * CrosshairOverlay, arg its size bar) change the shown crosshair's opacity, size or rotation and store it.
 * Kind 8: an outline colour panel (owner a OutlineSettingsPanel, arg its OutlineConfig) hands each channel to
 * the panel's outline listener and first shows the configured colour.
 * Kinds 19 and 20 are the billing flow's builders: 20 holds a product (data) and its offer token
 * (processed), 19 the product list (data) and the update parameters (processed), built into the flow.
 */
public class ParamsBuilder implements OnSeekChangeListener, ColorChannelListener {
    public final Object owner;
    public final int kind;
    public final Object arg;
    public final boolean flag;
    public Object data;
    public Object processed;

    public ParamsBuilder(int kind) {
        this(null, kind, null, false);
    }

    public ParamsBuilder(Object owner, int kind, Object arg, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
        this.flag = flag;
    }

    public BillingFlowParams build() {
        return new BillingFlowParams((ArrayList<BillingFlowParams.ProductDetailsParams>) data, (UpdateParams) processed);
    }

    @Override
    public void onSeeking(SeekParams seekParams) {
        CrosshairOverlay overlay = (CrosshairOverlay) owner;
        ImageView crosshair = overlay.service.crosshairView;
        if (crosshair == null) {
            return;
        }
        int id = seekParams.seekBar.getId();
        if (seekParams.seekBar == arg) {
            // Layout mode 2 shows a saved custom crosshair, which keeps its own size.
            if (overlay.layoutMode == 2) {
                CrosshairOverlay.crossHairProSize = seekParams.progress;
                overlay.settings.editor.putInt("crosshairProSize", seekParams.progress).apply();
            } else {
                CrosshairOverlay.crossHairSize = seekParams.progress;
                overlay.settings.editor.putInt("crossHairSize", seekParams.progress).apply();
            }
            OverlayService.applySize(crosshair, seekParams.progress);
        } else if (id == R.id.opacitySeekBar) {
            overlay.opacity = seekParams.progressFloat;
            crosshair.setAlpha(seekParams.progressFloat);
            overlay.settings.editor.putFloat("crossHairOpacity", seekParams.progressFloat).apply();
        } else if (id == R.id.rotationSeekBar) {
            CrosshairOverlay.crossHairRotation = seekParams.progress;
            crosshair.setRotation(seekParams.progress);
            overlay.settings.editor.putInt("crossHairRotation", seekParams.progress).apply();
        }
    }

    @Override
    public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
    }

    @Override
    public int applyRed(int red) {
        ((OutlineSettingsPanel) owner).outlineListener.applyRed(red);
        return red;
    }

    @Override
    public int applyGreen(int green) {
        ((OutlineSettingsPanel) owner).outlineListener.applyGreen(green);
        return green;
    }

    @Override
    public int applyBlue(int blue) {
        ((OutlineSettingsPanel) owner).outlineListener.applyBlue(blue);
        return blue;
    }

    @Override
    public void reset() {
        OutlineSettingsPanel panel = (OutlineSettingsPanel) owner;
        OutlineConfig config = (OutlineConfig) arg;
        if (panel.colorPanel != null) {
            panel.colorPanel.setColor(config.color, config.enabled);
        }
    }
}
