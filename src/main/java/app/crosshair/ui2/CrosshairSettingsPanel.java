package app.crosshair.ui2;

import common.ParamsBuilder;

import app.util.Converters;

import app.crosshair.view.OutlineType;

import app.crosshair.listener.ColorSliderListener;

import app.crosshair.ui.SliderChangeListener;
import app.crosshair.ui.ToggleGroupListener;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import z3.core.widget.crosshair.ui.ManualSelectSpinner;
import z3.core.widget.crosshair.R;

/**
 * Crosshair outline settings. applyConfig uses sideToggle, sizeSlider, both gap sliders, container
 * and inflater without null checks, so all of them must be set before it runs.
 */
public final class CrosshairSettingsPanel {

    public final Context context;
    public final ColorSliderListener callback;

    public FrameLayout container;
    public TextView titleLabel;
    public TextView descLabel;
    public MaterialButtonToggleGroup sideToggle;
    public ManualSelectSpinner sideSpinner;
    public Slider sizeSlider;
    public Slider innerGapSlider;
    public Slider outerGapSlider;
    public TextView valueLabel;
    public LayoutInflater inflater;

    public ColorPickerPanel colorPanel = null;

    public final SliderChangeListener colorListener = new SliderChangeListener(this, 5);
    public final ToggleGroupListener sideListener = new ToggleGroupListener(this, 3);

    public CrosshairSettingsPanel(Context context, ColorSliderListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void applyConfig(CrosshairConfig config) {
        MaterialButtonToggleGroup toggleGroup = sideToggle;
        toggleGroup.c(config.enabled ? R.id.outline_on : R.id.outline_off, true);
        View spinner = sideSpinner;
        if (spinner != null) {
            spinner.setEnabled(config.enabled);
            AdapterView selectSpinner = this.sideSpinner;
            OutlineType singleSideEnum = OutlineType.SINGLE_SIDE;
            if (selectSpinner != null) {
                View selectedView = selectSpinner.getSelectedView();
                if (selectedView != null) {
                    TextView textView = (TextView)selectedView.findViewById(R.id.colorName);
                    // Any outline type other than SINGLE_SIDE is labelled "Double Side".
                    OutlineType singleSide = Converters.toOutlineType(config.sideMode);
                    textView.setText(singleSide == singleSideEnum ? "Single Side" : "Double Side");
                }
            }
            ManualSelectSpinner spinner2 = sideSpinner;
            if (spinner2 != null) {
                OutlineType singleSide2 = Converters.toOutlineType(config.sideMode);
                // Position 0 is single side and 1 is double side, matching the positions handled
                // in SpinnerSelectionListener.
                spinner2.setSelection(singleSide2 == singleSideEnum ? 0 : 1, true);
            }
        }
        String sideStr = config.sideMode;
        // The callback is updated only when sideMode is non-null.
        if (sideStr != null) {
            OutlineType outlineType = Converters.toOutlineType(sideStr);
            callback.setOutlineType(outlineType);
        }
        // The outer gap slider is active only when both flags are true.
        outerGapSlider.setEnabled(config.enabled && config.gapWidthEnabled);
        String str = "gap";
        // enabled holds the negation, so the log prints true exactly when the outer gap slider was
        // enabled.
        boolean enabled = !config.enabled || !config.gapWidthEnabled;
        Log.e(str, new StringBuilder("gapWidthEnabled ").append(!enabled).toString());
        sizeSlider.setValue(config.sliderValue);
        // Clamps into the slider range, e.g. with a range of 0 to 20, an inner gap of 25 becomes
        // 20 and -3 becomes 0.
        if (config.innerGap > innerGapSlider.getValueTo()) {
            Slider innerGapSlider = this.innerGapSlider;
            innerGapSlider.setValue(innerGapSlider.getValueTo());
        } else {
            Slider innerGapSlider = this.innerGapSlider;
            innerGapSlider.setValue(Math.max(config.innerGap, innerGapSlider.getValueFrom()));
        }
        if (config.outerGap > outerGapSlider.getValueTo()) {
            Slider outerGapSlider = this.outerGapSlider;
            outerGapSlider.setValue(outerGapSlider.getValueTo());
        } else {
            Slider outerGapSlider = this.outerGapSlider;
            outerGapSlider.setValue(Math.max(config.outerGap, outerGapSlider.getValueFrom()));
        }
        // Each call builds a new color panel in place of the one before.
        ColorPickerPanel panel = new ColorPickerPanel(context, context.getString(R.string.outline_color),
            new ParamsBuilder(this, 8, config, false));
        colorPanel = panel;
        container.removeAllViews();
        container.addView(panel.inflate(inflater));
    }

    /**
     * Assumes sideToggle has at least two children.
     */
    public final void setControlsEnabled(boolean enabled) {
        ViewGroup group = sideToggle;
        if (group != null) {
            group.getChildAt(0).setEnabled(enabled);
            sideToggle.getChildAt(1).setEnabled(enabled);
            sideToggle.setEnabled(enabled);
        }
    }
}
