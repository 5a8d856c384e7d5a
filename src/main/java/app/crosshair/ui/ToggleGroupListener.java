/*
 * Handles toggle-group button events for the dot, inner-lines, ring and outline panels and for the
 * palette chooser, chosen by mode. In each panel mode, a check on the panel's "on" button turns
 * the feature on, either in the CrosshairView reached through the callback cast to
 * GenerateActivity or in the outline listener, and enables every related control. A check on any
 * other button in that group turns all of them off. The palette mode ignores the event's arguments
 * and instead reads the group's current checked button, swaps the adapter's palette and saves
 * colorPaletteType.
 */
package app.crosshair.ui;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.appselect.CrosshairColorModel;
import app.crosshair.callback.DotCallback;
import app.crosshair.callback.InnerLinesCallback;
import app.crosshair.callback.RingCallback;
import model.CrosshairView;
import app.crosshair.ui2.ColorPickerPanel;
import app.crosshair.ui2.OutlineSettingsPanel;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Toggle group listener shared by several screens; mode selects the type of target.
 */
public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Mode fixes the target type: 0 DotSettingsPanel, 1 InnerLinesPanel, 2 RingPanel, 3
     * OutlineSettingsPanel, any other CrosshairColorModel. A mismatch throws ClassCastException
     * on the first toggle.
     */
    public final int mode;

    /**
     * The panel or color model that owns the group, cast on every event to the type that mode
     * implies.
     */
    public final Object target;

    /**
     * Stores the pair as given. A mismatch surfaces only when a button is first toggled.
     */
    public ToggleGroupListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * checkedId is the id of the toggled button and isChecked is whether it became checked. In modes
     * 0-3 a checked button gets the background color and an unchecked one gets 0. Only check events change the
     * feature, so every change arrives as a check.
     */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (this.mode) {
            // Dot panel: the background colour is applied before the on or off work, so the
            // checked button is repainted even when the later steps find a null callback or color
            // panel.
            case 0:
                if (isChecked) {
                    ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(((DotSettingsPanel) this.target).context.getColor(R.color.colorBackground));
                    // The "on" path enables the type spinner and all three sliders, including line
                    // width, whatever dot type is selected. Only the spinner listener disables
                    // that slider for filled shapes.
                    if (checkedId == R.id.dot_on) {
                        ((DotSettingsPanel) this.target).dotTypeSpinner.setEnabled(true);
                        ((DotSettingsPanel) this.target).dotSizeSlider.setEnabled(true);
                        ((DotSettingsPanel) this.target).dotLineWidthSlider.setEnabled(true);
                        ((DotSettingsPanel) this.target).dotOpacitySlider.setEnabled(true);
                        DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                        if (dotCallback != null) {
                            CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                            crosshairView.setEnableCenterDot(true);
                        }
                        ColorPickerPanel colorPickerPanel = ((DotSettingsPanel) this.target).dotColorPanel;
                        // The color panel is optional. Without it, only the sliders, the spinner
                        // and the view are switched.
                        if (colorPickerPanel != null) {
                            colorPickerPanel.setControlsEnabled(true);
                            return;
                        }
                        return;
                    }
                    ((DotSettingsPanel) this.target).dotTypeSpinner.setEnabled(false);
                    ((DotSettingsPanel) this.target).dotSizeSlider.setEnabled(false);
                    ((DotSettingsPanel) this.target).dotLineWidthSlider.setEnabled(false);
                    ((DotSettingsPanel) this.target).dotOpacitySlider.setEnabled(false);
                    // Reached for any checked id other than dot_on, so every other button in this
                    // group acts as "off".
                    DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                        crosshairView.setEnableCenterDot(false);
                    }
                    ColorPickerPanel colorPickerPanel = ((DotSettingsPanel) this.target).dotColorPanel;
                    if (colorPickerPanel != null) {
                        colorPickerPanel.setControlsEnabled(false);
                        return;
                    }
                    return;
                }
                ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(0);
                return;
            // Inner lines: the view is updated first, then the four side cards, the four sliders
            // and the color picker all follow the same on or off state.
            case 1:
                if (isChecked) {
                    ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(((InnerLinesPanel) this.target).context.getColor(R.color.colorBackground));
                    if (checkedId == R.id.inner_lines_on) {
                        InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                        if (innerLinesCallback != null) {
                            CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                            crosshairView.setEnableInnerLines(true);
                        }
                        ((InnerLinesPanel) this.target).innerTopCard.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerLeftCard.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerBottomCard.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerRightCard.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerGapSlider.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerThicknessSlider.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerLengthSlider.setEnabled(true);
                        ((InnerLinesPanel) this.target).innerOpacitySlider.setEnabled(true);
                        ColorPickerPanel colorPickerPanel = ((InnerLinesPanel) this.target).colorPicker;
                        if (colorPickerPanel != null) {
                            colorPickerPanel.setControlsEnabled(true);
                            return;
                        }
                        return;
                    }
                    // Any checked id other than inner_lines_on turns the inner lines off, and this
                    // still works when no callback is attached.
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                        crosshairView.setEnableInnerLines(false);
                    }
                    ((InnerLinesPanel) this.target).innerTopCard.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerLeftCard.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerBottomCard.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerRightCard.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerGapSlider.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerThicknessSlider.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerLengthSlider.setEnabled(false);
                    ((InnerLinesPanel) this.target).innerOpacitySlider.setEnabled(false);
                    ColorPickerPanel colorPickerPanel = ((InnerLinesPanel) this.target).colorPicker;
                    if (colorPickerPanel != null) {
                        colorPickerPanel.setControlsEnabled(false);
                        return;
                    }
                    return;
                }
                ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(0);
                return;
            // Ring: the ring type spinner, the three sliders and the color picker follow the on or
            // off state, after the view has been updated through the callback when one is present.
            case 2:
                if (isChecked) {
                    ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(((RingPanel) this.target).context.getColor(R.color.colorBackground));
                    if (checkedId == R.id.ring_on) {
                        RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                        if (ringCallback != null) {
                            CrosshairView crosshairView = ((GenerateActivity) ringCallback).crosshairView;
                            crosshairView.setEnableRing(true);
                        }
                        ((RingPanel) this.target).ringTypeSpinner.setEnabled(true);
                        ((RingPanel) this.target).ringRadiusSlider.setEnabled(true);
                        ((RingPanel) this.target).ringThicknessSlider.setEnabled(true);
                        ((RingPanel) this.target).ringOpacitySlider.setEnabled(true);
                        ColorPickerPanel colorPickerPanel = ((RingPanel) this.target).colorPicker;
                        if (colorPickerPanel != null) {
                            colorPickerPanel.setControlsEnabled(true);
                            return;
                        }
                        return;
                    }
                    // Any checked id other than ring_on disables the ring and its controls.
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) ringCallback).crosshairView;
                        crosshairView.setEnableRing(false);
                    }
                    ((RingPanel) this.target).ringTypeSpinner.setEnabled(false);
                    ((RingPanel) this.target).ringRadiusSlider.setEnabled(false);
                    ((RingPanel) this.target).ringThicknessSlider.setEnabled(false);
                    ((RingPanel) this.target).ringOpacitySlider.setEnabled(false);
                    ColorPickerPanel colorPickerPanel = ((RingPanel) this.target).colorPicker;
                    if (colorPickerPanel != null) {
                        colorPickerPanel.setControlsEnabled(false);
                        return;
                    }
                    return;
                }
                ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(0);
                return;
            // Outline: there is no callback here. The feature is switched through
            // outlineListener.setOutlineEnabled, and the panel's own toggleGroup, type spinner,
            // width slider and gap slider follow.
            case 3:
                if (isChecked) {
                    ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(((OutlineSettingsPanel) this.target).context.getColor(R.color.colorBackground));
                    // The outline listener is dereferenced without a null check in this mode, so it
                    // must be set before the group is used.
                    if (checkedId == R.id.outline_on) {
                        ((OutlineSettingsPanel) this.target).outlineListener.setOutlineEnabled(true);
                        ((OutlineSettingsPanel) this.target).toggleGroup.setEnabled(true);
                        ((OutlineSettingsPanel) this.target).typeSpinner.setEnabled(true);
                        ((OutlineSettingsPanel) this.target).widthSlider.setEnabled(true);
                        ((OutlineSettingsPanel) this.target).gapWidthSlider.setEnabled(true);
                        ColorPickerPanel colorPickerPanel = ((OutlineSettingsPanel) this.target).colorPanel;
                        if (colorPickerPanel != null) {
                            colorPickerPanel.setControlsEnabled(true);
                            return;
                        }
                        return;
                    }
                    ((OutlineSettingsPanel) this.target).outlineListener.setOutlineEnabled(false);
                    ((OutlineSettingsPanel) this.target).toggleGroup.setEnabled(false);
                    ((OutlineSettingsPanel) this.target).typeSpinner.setEnabled(false);
                    ((OutlineSettingsPanel) this.target).widthSlider.setEnabled(false);
                    ((OutlineSettingsPanel) this.target).gapWidthSlider.setEnabled(false);
                    // As in the other panel modes, the color panel is switched only when it
                    // exists, and the off path mirrors the on path control by control.
                    ColorPickerPanel colorPickerPanel = ((OutlineSettingsPanel) this.target).colorPanel;
                    if (colorPickerPanel != null) {
                        colorPickerPanel.setControlsEnabled(false);
                        return;
                    }
                    return;
                }
                ((MaterialButton) group.findViewById(checkedId)).setBackgroundColor(0);
                return;
            // Palette mode: the default button points the adapter back at paletteColors and sets
            // type 21 before notifying. The custom button changes only the type to 22 and leaves
            // adapter.colors as it was. Either choice is saved as colorPaletteType, so picking
            // custom stores 22.
            default:
                // Reads the group's current checked id instead of checkedId and isChecked. It reacts to
                // check and uncheck events alike, and does nothing when neither palette button is
                // checked.
                if (group.getCheckedButtonId() == ((CrosshairColorModel) this.target).defaultPaletteButton.getId()) {
                    ((CrosshairColorModel) this.target).adapter.colors = ((CrosshairColorModel) this.target).paletteColors;
                    ((CrosshairColorModel) this.target).adapter.paletteType = 21;
                    ((CrosshairColorModel) this.target).adapter.notifyDataSetChanged();
                    ((CrosshairColorModel) this.target).settings.editor.putInt("colorPaletteType", 21).apply();
                    return;
                } else if (group.getCheckedButtonId() == ((CrosshairColorModel) this.target).customPaletteButton.getId()) {
                    ((CrosshairColorModel) this.target).adapter.paletteType = 22;
                    ((CrosshairColorModel) this.target).adapter.notifyDataSetChanged();
                    ((CrosshairColorModel) this.target).settings.editor.putInt("colorPaletteType", 22).apply();
                    return;
                } else {
                    return;
                }
        }
    }
}
