package app.crosshair.ui2;

import common.ParamsBuilder;

import app.util.Converters;

import app.crosshair.view.OutlineType;

import app.crosshair.listener.OutlineListener;

import app.crosshair.ui.SliderChangeListener;
import app.crosshair.ui.ToggleGroupListener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import z3.core.widget.crosshair.ui.ManualSelectSpinner;
import z3.core.widget.crosshair.R;

/**
 * A line's outline settings. applyConfig uses toggleGroup, the opacity, width and gap width sliders,
 * container and inflater without null checks, so all of them must be set before it runs.
 */
public final class OutlineSettingsPanel {

    public final Context context;
    public final OutlineListener outlineListener;

    public FrameLayout container;
    public TextView widthLabel;
    public TextView gapWidthLabel;
    public MaterialButtonToggleGroup toggleGroup;
    public ManualSelectSpinner typeSpinner;
    public Slider opacitySlider;
    public Slider widthSlider;
    public Slider gapWidthSlider;
    public TextView opacityLabel;
    public LayoutInflater inflater;

    public ColorPickerPanel colorPanel = null;

    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 5);
    public final ToggleGroupListener toggleListener = new ToggleGroupListener(this, 3);

    public OutlineSettingsPanel(Context context, OutlineListener outlineListener) {
        this.context = context;
        this.outlineListener = outlineListener;
    }

    public final void applyConfig(OutlineConfig config) {
        toggleGroup.check(config.enabled ? R.id.outline_on : R.id.outline_off);
        if (typeSpinner != null) {
            typeSpinner.setEnabled(config.enabled);
            View selectedView = typeSpinner.getSelectedView();
            if (selectedView != null) {
                TextView textView = (TextView) selectedView.findViewById(R.id.colorName);
                // Any outline type other than SINGLE_SIDE is labelled "Double Side".
                textView.setText(Converters.toOutlineType(config.outlineType) == OutlineType.SINGLE_SIDE ? "Single Side" : "Double Side");
            }
            // Position 0 is single side and 1 is double side, matching the positions handled
            // in SpinnerSelectionListener.
            typeSpinner.setSelection(Converters.toOutlineType(config.outlineType) == OutlineType.SINGLE_SIDE ? 0 : 1, true);
        }
        // The outline listener is updated only when outlineType is non-null.
        if (config.outlineType != null) {
            outlineListener.setOutlineType(Converters.toOutlineType(config.outlineType));
        }
        // The gap width slider is active only when both flags are true.
        gapWidthSlider.setEnabled(config.enabled && config.gapWidthEnabled);
        Log.e("gap", "gapWidthEnabled " + (config.enabled && config.gapWidthEnabled));
        opacitySlider.setValue(config.opacity);
        // Clamps into the slider range, e.g. with a range of 0 to 20, a width of 25 becomes 20 and
        // -3 becomes 0.
        if (config.width > widthSlider.getValueTo()) {
            widthSlider.setValue(widthSlider.getValueTo());
        } else {
            widthSlider.setValue(Math.max(config.width, widthSlider.getValueFrom()));
        }
        if (config.gapWidth > gapWidthSlider.getValueTo()) {
            gapWidthSlider.setValue(gapWidthSlider.getValueTo());
        } else {
            gapWidthSlider.setValue(Math.max(config.gapWidth, gapWidthSlider.getValueFrom()));
        }
        // Each call builds a new color panel in place of the one before.
        ColorPickerPanel panel = new ColorPickerPanel(context, context.getString(R.string.outline_color),
            new ParamsBuilder(this, 8, config, false));
        colorPanel = panel;
        container.removeAllViews();
        container.addView(panel.inflate(inflater));
    }

    /**
     * Assumes toggleGroup has at least two children.
     */
    public final void setControlsEnabled(boolean enabled) {
        if (toggleGroup != null) {
            toggleGroup.getChildAt(0).setEnabled(enabled);
            toggleGroup.getChildAt(1).setEnabled(enabled);
            toggleGroup.setEnabled(enabled);
        }
    }
}
