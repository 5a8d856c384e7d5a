/*
 * Routes Material slider changes to one of several settings screens, chosen by the integer mode
 * fixed at construction and then by the slider's view id. For the crosshair editor panels (modes 0
 * to 3), it pushes the value into the CrosshairView reached through the panel's callback, which is
 * cast to GenerateActivity, and then rewrites the panel's label. The label is rewritten even when
 * the callback is null. The color-picker mode rebuilds an RGB preview, hex text and preset name
 * from the three stored channels. The outline, fragment and mini-circle modes write to a listener,
 * a view or the settings editor, and a slider id that matches no branch changes nothing.
 */
package app.crosshair.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.crosshair.callback.DotCallback;
import app.crosshair.callback.InnerLinesCallback;
import app.crosshair.callback.OuterLinesCallback;
import app.crosshair.callback.RingCallback;
import app.crosshair.CrosshairFragment;
import model.CrosshairView;
import app.crosshair.ui2.ColorPickerPanel;
import app.crosshair.ui2.OutlineSettingsPanel;
import app.colors.ColorLabels;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Slider listener shared by several screens; mode selects the type of target.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    /**
     * Mode fixes the target type: 0 DotSettingsPanel, 1 InnerLinesPanel, 2 OuterLinesPanel, 3
     * RingPanel, 4 ColorPickerPanel, 5 OutlineSettingsPanel, 6 CrosshairFragment, any
     * other FloatingMiniCircleActivity. If mode and target do not match, the first slider event
     * throws ClassCastException.
     */
    public final int mode;
    /**
     * The panel, fragment or activity that owns the sliders. It is cast again on every event to
     * the type that mode implies, so it must keep that type for the listener's whole life.
     */
    public final Object target;

    /**
     * Stores the pair as given. Nothing checks that target fits mode until a slider fires.
     */
    public SliderChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Every mode forwards the same way.
     */
    @Override
    public final void onValueChange(Slider seekBar, float progress, boolean fromUser) {
        // applyValue is public, so the same routing runs both from slider events and from direct
        // calls that pass a value.
        applyValue(seekBar, progress, fromUser);
    }

    /**
     * Dispatches first on mode, then compares slider.getId() with the ids that mode handles. Most
     * branches convert the float with an (int) cast, which truncates toward zero: 12.9 becomes 12
     * and -0.5 becomes 0.
     */
    public final void applyValue(Slider slider, float value, boolean fromUser) {
        switch (this.mode) {
            // Dot panel: size, line width and opacity each go to the view and to the matching
            // label as the same truncated integer.
            case 0:
                if (slider.getId() == R.id.push_dot_size) {
                    DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                    // A null callback skips only the view update, and the label below still
                    // changes. The cast requires the callback to be a GenerateActivity, and its
                    // crosshairView is used without a check in this branch.
                    if (dotCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                        crosshairView.setDotSize((int) value);
                    }
                    ((DotSettingsPanel) this.target).dotSizeLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_dot_line_width) {
                    DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                        crosshairView.setDotLineWidth((int) value);
                    }
                    ((DotSettingsPanel) this.target).dotLineWidthLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_dot_opacity) {
                    DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                        crosshairView.setDotOpacity((int) value);
                    }
                    ((DotSettingsPanel) this.target).dotOpacityLabel.setText(String.valueOf((int) value));
                    return;
                } else {
                    // An id this mode does not handle leaves the view and the labels unchanged.
                    return;
                }
            // Inner lines: the gap slider drives setInnerLinesMargin, and thickness, length and
            // opacity go to the matching setters, all as truncated integers.
            case 1:
                if (slider.getId() == R.id.push_inner_gap) {
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                        crosshairView.setInnerLinesMargin((int) value);
                    }
                    ((InnerLinesPanel) this.target).innerGapLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_inner_thickness) {
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                        crosshairView.setInnerLinesThickness((int) value);
                    }
                    ((InnerLinesPanel) this.target).innerThicknessLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_inner_length) {
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                        crosshairView.setInnerLineLength((int) value);
                    }
                    ((InnerLinesPanel) this.target).innerLengthLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_inner_opacity) {
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) innerLinesCallback).crosshairView;
                        // This opacity branch is the only one that also checks crosshairView
                        // itself, so here a callback whose view is null skips the view update
                        // instead of failing.
                        if (crosshairView != null) {
                            crosshairView.setInnerLinesOpacity((int) value);
                        }
                    }
                    ((InnerLinesPanel) this.target).innerOpacityLabel.setText(String.valueOf((int) value));
                    return;
                } else {
                    return;
                }
            // Outer lines: gap, thickness, length, opacity and animation speed are truncated
            // before they reach the view. Rotation is handled differently.
            case 2:
                if (slider.getId() == R.id.push_outer_gapSlider) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        crosshairView.setOuterLinesMargin((int) value);
                    }
                    ((OuterLinesPanel) this.target).outerGapLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_outer_thick) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        crosshairView.setOuterLinesThickness((int) value);
                    }
                    ((OuterLinesPanel) this.target).outerThicknessLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_outer_lengthSlider) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        crosshairView.setOuterLinesLength((int) value);
                    }
                    ((OuterLinesPanel) this.target).outerLengthLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_outer_rotationSlider) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        // Rotation reaches the view as the raw float while its label shows the
                        // truncated integer. For example, 45.7 rotates the lines by 45.7 but
                        // displays 45.
                        crosshairView.setOuterLinesRotation(value);
                    }
                    ((OuterLinesPanel) this.target).outerRotationLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_outer_opacitySlider) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        crosshairView.setOuterLinesOpacity((int) value);
                    }
                    ((OuterLinesPanel) this.target).outerOpacityLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_outer_animSpeed) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) outerLinesCallback).crosshairView;
                        // The animation speed is truncated like the other outer settings, so a
                        // slider step below 1 has no visible effect until the value crosses the
                        // next whole number.
                        crosshairView.setOuterLinesRotationAniSpeed((int) value);
                    }
                    ((OuterLinesPanel) this.target).outerAnimSpeedLabel.setText(String.valueOf((int) value));
                    return;
                } else {
                    return;
                }
            // Ring: radius and opacity are truncated, while thickness keeps its fraction.
            case 3:
                if (slider.getId() == R.id.push_radius) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) ringCallback).crosshairView;
                        crosshairView.setRingRadius((int) value);
                    }
                    ((RingPanel) this.target).ringRadiusLabel.setText(String.valueOf((int) value));
                    return;
                } else if (slider.getId() == R.id.push_thickness) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) ringCallback).crosshairView;
                        // Thickness goes to the view as the float, and its label uses
                        // String.valueOf(float), so 2.5 shows "2.5" and 3 shows "3.0" instead of
                        // "3".
                        crosshairView.setRingThickness(value);
                    }
                    ((RingPanel) this.target).ringThicknessLabel.setText(String.valueOf(value));
                    return;
                } else if (slider.getId() == R.id.push_opacity) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) ringCallback).crosshairView;
                        crosshairView.setRingOpacity((int) value);
                    }
                    ((RingPanel) this.target).ringOpacityLabel.setText(String.valueOf((int) value));
                    return;
                } else {
                    return;
                }
            case 4:
                // The channel listener maps the slider position to a stored component. The label
                // shows the raw truncated position, not the mapped value.
                if (slider.getId() == R.id.redValueSlider) {
                    // The position is truncated before mapping, so the channel listener always
                    // receives an integer position, and the mapped result is what becomes the
                    // stored channel.
                    int red = (int) value;
                    ((ColorPickerPanel) this.target).redValue = ((ColorPickerPanel) this.target).channelListener.applyRed(red);
                    ((ColorPickerPanel) this.target).redLabel.setText(String.valueOf(red));
                } else if (slider.getId() == R.id.greenValueSlider) {
                    int green = (int) value;
                    ((ColorPickerPanel) this.target).greenValue = ((ColorPickerPanel) this.target).channelListener.applyGreen(green);
                    ((ColorPickerPanel) this.target).greenLabel.setText(String.valueOf(green));
                } else if (slider.getId() == R.id.blueValueSlider) {
                    int blue = (int) value;
                    ((ColorPickerPanel) this.target).blueValue = ((ColorPickerPanel) this.target).channelListener.applyBlue(blue);
                    ((ColorPickerPanel) this.target).blueLabel.setText(String.valueOf(blue));
                }
                ((ColorPickerPanel) this.target).previewCard.setCardBackgroundColor(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue));
                ((ColorPickerPanel) this.target).hexLabel.setText(ColorLabels.toHexString(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue)));
                // The preview card and hex text above are rebuilt from all three stored channels
                // on every event in this mode, even one whose id matched no channel slider, so the
                // two channels that were not moved keep their earlier values. The preset spinner
                // is optional. When it is present, the colorName text in the row it currently
                // shows is replaced with the name for the same color, looked up with the panel's
                // context.
                AdapterView adapterView = ((ColorPickerPanel) this.target).presetSpinner;
                if (adapterView != null) {
                    View selectedView = adapterView.getSelectedView();
                    // getSelectedView returns null when the spinner shows no row. In that case
                    // only the preview and the hex text change.
                    if (selectedView != null) {
                        ((TextView) selectedView.findViewById(R.id.colorName)).setText(ColorLabels.colorName(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue), ((ColorPickerPanel) this.target).context));
                        return;
                    }
                    return;
                }
                return;
            // The outline listener is not null-checked here, so it must be set before any slider
            // fires. The width keeps its fraction in the listener and label; the gap width and
            // opacity are truncated.
            case 5:
                // Each branch needs non-null label fields as well as the listener. Values go only
                // to the listener and the labels, and this mode writes nothing to settings itself.
                if (slider.getId() == R.id.outline_width_slider) {
                    ((OutlineSettingsPanel) this.target).outlineListener.setStrokeWidth(value);
                    ((OutlineSettingsPanel) this.target).widthLabel.setText(String.valueOf(value));
                } else if (slider.getId() == R.id.outline_gap_width_slider) {
                    ((OutlineSettingsPanel) this.target).gapWidthLabel.setText(String.valueOf((int) value));
                    ((OutlineSettingsPanel) this.target).outlineListener.setGapWidth((int) value);
                } else if (slider.getId() == R.id.outline_opacity_slider) {
                    ((OutlineSettingsPanel) this.target).outlineListener.setOpacity((int) value);
                    ((OutlineSettingsPanel) this.target).opacityLabel.setText(String.valueOf((int) value));
                }
                // Every path in this mode ends here. An id that matches none of the three outline
                // sliders changes nothing.
                return;
            // Fragment settings: size, opacity and rotation are each stored on the fragment, shown
            // in a label, applied, and their reset button is recoloured. Size is truncated and
            // handed to applySize, and this listener does not save it. The opacity label rounds to
            // two decimals and clamps to 0.01 to 1.0, so 0.456 becomes round(45.6) / 100 = 0.46,
            // while the view alpha and the saved crossHairOpacity keep the raw float. The opacity
            // reset button is enabled whenever the value is not exactly 1.0f. Rotation is
            // truncated, saved as crossHairRotation, and its reset button is enabled whenever it
            // is not 0.
            case 6:
                // The size reset button is greyed and disabled exactly when size equals 10. Any
                // other size enables it.
                if (slider.getId() == R.id.sizeSlider) {
                    ((CrosshairFragment) this.target).size = (int) value;
                    ((CrosshairFragment) this.target).sizeLabel.setText(String.valueOf(((CrosshairFragment) this.target).size));
                    ((CrosshairFragment) this.target).applySize(((CrosshairFragment) this.target).size);
                    ((CrosshairFragment) this.target).sizeResetButton.setColorFilter(((CrosshairFragment) this.target).size != 10 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).sizeResetButton.setEnabled(((CrosshairFragment) this.target).size != 10);
                    return;
                } else if (slider.getId() == R.id.opacitySlider) {
                    ((CrosshairFragment) this.target).opacity = value;
                    ((CrosshairFragment) this.target).opacityLabel.setText(String.valueOf(Math.max(0.01f, Math.min(1.0f, ((float) Math.round(((CrosshairFragment) this.target).opacity * 100.0f)) / 100.0f))));
                    ((CrosshairFragment) this.target).crossHairView.setAlpha(((CrosshairFragment) this.target).opacity);
                    ((CrosshairFragment) this.target).settings.editor.putFloat("crossHairOpacity", ((CrosshairFragment) this.target).opacity).apply();
                    ((CrosshairFragment) this.target).opacityResetButton.setColorFilter(value != 1.0f ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).opacityResetButton.setEnabled(value != 1.0f);
                    return;
                } else if (slider.getId() == R.id.rotationSlider) {
                    ((CrosshairFragment) this.target).rotation = (int) value;
                    ((CrosshairFragment) this.target).rotationLabel.setText(String.valueOf(((CrosshairFragment) this.target).rotation));
                    ((CrosshairFragment) this.target).crossHairView.setRotation(((CrosshairFragment) this.target).rotation);
                    ((CrosshairFragment) this.target).settings.editor.putInt("crossHairRotation", ((CrosshairFragment) this.target).rotation).apply();
                    ((CrosshairFragment) this.target).rotationResetButton.setColorFilter(((CrosshairFragment) this.target).rotation != 0 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).rotationResetButton.setEnabled(((CrosshairFragment) this.target).rotation != 0);
                    return;
                } else {
                    // An id other than size, opacity or rotation leaves the fragment unchanged.
                    return;
                }
            // Mini-circle activity: each slider updates segmentedCircleView and immediately saves
            // the value through the settings editor under its own key. Opacity, radius and count
            // are truncated and saved with putInt. Width and gap keep their fraction and are saved
            // with putFloat, so a width of 2.5 is stored as 2.5.
            default:
                if (slider.getId() == R.id.opacity_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentLineOpacity((int) value);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_circle_opacity", (int) value).apply();
                } else if (slider.getId() == R.id.radius_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setCircleRadius((int) value);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_circle_radius", (int) value).apply();
                } else if (slider.getId() == R.id.width_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentLineWidth(value);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putFloat("segmented_circle_width", value).apply();
                } else if (slider.getId() == R.id.gap_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setGapAngle(value);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putFloat("segmented_circle_gap", value).apply();
                } else if (slider.getId() == R.id.count_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentCount((int) value);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_line_count", (int) value).apply();
                }
                // An id that matches none of the five sliders neither updates the circle view nor
                // saves anything.
                return;
        }

    }
}
