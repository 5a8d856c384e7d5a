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
    public final Object target;

    public SliderChangeListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Every mode forwards the same way.
     */
    @Override
    public final void onValueChange(Slider seekBar, float progress, boolean fromUser) {
        switch (this.mode) {
            case 0:
                b(seekBar, progress, fromUser);
                return;
            case 1:
                b(seekBar, progress, fromUser);
                return;
            case 2:
                b(seekBar, progress, fromUser);
                return;
            case 3:
                b(seekBar, progress, fromUser);
                return;
            case 4:
                b(seekBar, progress, fromUser);
                return;
            case 5:
                b(seekBar, progress, fromUser);
                return;
            case 6:
                b(seekBar, progress, fromUser);
                return;
            default:
                b(seekBar, progress, fromUser);
                return;
        }
    }

    /**
     * Dispatches on mode, then on the slider id. An id a mode does not know changes nothing.
     * Whole-number settings are truncated toward zero, so 12.9 becomes 12 and -0.5 becomes 0.
     */
    public final void b(Slider slider, float f, boolean z) {
        switch (this.mode) {
            case 0:
                if (slider.getId() == R.id.push_dot_size) {
                    // A callback must be a GenerateActivity, or the cast throws. A null callback
                    // skips the view update, but the label below still shows the new value.
                    DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback != null) {
                        CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                        // Truncates toward zero: 7.8 becomes 7, and the label shows the same 7.
                        int i = (int) f;
                        crosshairView.setDotSize(i);
                    }
                    ((DotSettingsPanel) this.target).dotSizeLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_dot_line_width) {
                    DotCallback dotCallback2 = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback2 != null) {
                        CrosshairView crosshairView2 = ((GenerateActivity) dotCallback2).crosshairView;
                        int i2 = (int) f;
                        crosshairView2.setDotLineWidth(i2);
                    }
                    ((DotSettingsPanel) this.target).dotLineWidthLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_dot_opacity) {
                    DotCallback dotCallback3 = ((DotSettingsPanel) this.target).dotCallback;
                    if (dotCallback3 != null) {
                        CrosshairView crosshairView3 = ((GenerateActivity) dotCallback3).crosshairView;
                        int i3 = (int) f;
                        crosshairView3.setDotOpacity(i3);
                    }
                    ((DotSettingsPanel) this.target).dotOpacityLabel.setText(String.valueOf((int) f));
                    return;
                } else {
                    return;
                }
            case 1:
                if (slider.getId() == R.id.push_inner_gap) {
                    InnerLinesCallback innerLinesCallback = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback != null) {
                        CrosshairView crosshairView4 = ((GenerateActivity) innerLinesCallback).crosshairView;
                        int i4 = (int) f;
                        crosshairView4.setInnerLinesMargin(i4);
                    }
                    ((InnerLinesPanel) this.target).innerGapLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_inner_thickness) {
                    InnerLinesCallback innerLinesCallback2 = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback2 != null) {
                        CrosshairView crosshairView5 = ((GenerateActivity) innerLinesCallback2).crosshairView;
                        int i5 = (int) f;
                        crosshairView5.setInnerLinesThickness(i5);
                    }
                    ((InnerLinesPanel) this.target).innerThicknessLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_inner_length) {
                    InnerLinesCallback innerLinesCallback3 = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback3 != null) {
                        CrosshairView crosshairView6 = ((GenerateActivity) innerLinesCallback3).crosshairView;
                        int i6 = (int) f;
                        crosshairView6.setInnerLineLength(i6);
                    }
                    ((InnerLinesPanel) this.target).innerLengthLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_inner_opacity) {
                    InnerLinesCallback innerLinesCallback4 = ((InnerLinesPanel) this.target).innerLinesCallback;
                    if (innerLinesCallback4 != null) {
                        CrosshairView crosshairView7 = ((GenerateActivity) innerLinesCallback4).crosshairView;
                        int i7 = (int) f;
                        // This branch also skips a null crosshair view. The other branches call
                        // the view without that check.
                        if (crosshairView7 != null) {
                            crosshairView7.setInnerLinesOpacity(i7);
                        }
                    }
                    ((InnerLinesPanel) this.target).innerOpacityLabel.setText(String.valueOf((int) f));
                    return;
                } else {
                    return;
                }
            case 2:
                if (slider.getId() == R.id.push_outer_gapSlider) {
                    OuterLinesCallback outerLinesCallback = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback != null) {
                        CrosshairView crosshairView8 = ((GenerateActivity) outerLinesCallback).crosshairView;
                        int i8 = (int) f;
                        crosshairView8.setOuterLinesMargin(i8);
                    }
                    ((OuterLinesPanel) this.target).outerGapLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_outer_thick) {
                    OuterLinesCallback outerLinesCallback2 = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback2 != null) {
                        CrosshairView crosshairView9 = ((GenerateActivity) outerLinesCallback2).crosshairView;
                        int i9 = (int) f;
                        crosshairView9.setOuterLinesThickness(i9);
                    }
                    ((OuterLinesPanel) this.target).outerThicknessLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_outer_lengthSlider) {
                    OuterLinesCallback outerLinesCallback3 = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback3 != null) {
                        CrosshairView crosshairView10 = ((GenerateActivity) outerLinesCallback3).crosshairView;
                        int i10 = (int) f;
                        crosshairView10.setOuterLinesLength(i10);
                    }
                    ((OuterLinesPanel) this.target).outerLengthLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_outer_rotationSlider) {
                    OuterLinesCallback outerLinesCallback4 = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback4 != null) {
                        CrosshairView crosshairView11 = ((GenerateActivity) outerLinesCallback4).crosshairView;
                        // Rotation reaches the view unrounded while the label is truncated: 45.6
                        // is applied as 45.6 but shown as "45".
                        crosshairView11.setOuterLinesRotation(f);
                    }
                    ((OuterLinesPanel) this.target).outerRotationLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_outer_opacitySlider) {
                    OuterLinesCallback outerLinesCallback5 = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback5 != null) {
                        CrosshairView crosshairView12 = ((GenerateActivity) outerLinesCallback5).crosshairView;
                        int i11 = (int) f;
                        crosshairView12.setOuterLinesOpacity(i11);
                    }
                    ((OuterLinesPanel) this.target).outerOpacityLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_outer_animSpeed) {
                    OuterLinesCallback outerLinesCallback6 = ((OuterLinesPanel) this.target).outerLinesCallback;
                    if (outerLinesCallback6 != null) {
                        CrosshairView crosshairView13 = ((GenerateActivity) outerLinesCallback6).crosshairView;
                        int i12 = (int) f;
                        crosshairView13.setOuterLinesRotationAniSpeed(i12);
                    }
                    ((OuterLinesPanel) this.target).outerAnimSpeedLabel.setText(String.valueOf((int) f));
                    return;
                } else {
                    return;
                }
            case 3:
                if (slider.getId() == R.id.push_radius) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        CrosshairView crosshairView14 = ((GenerateActivity) ringCallback).crosshairView;
                        int i13 = (int) f;
                        crosshairView14.setRingRadius(i13);
                    }
                    ((RingPanel) this.target).ringRadiusLabel.setText(String.valueOf((int) f));
                    return;
                } else if (slider.getId() == R.id.push_thickness) {
                    RingCallback ringCallback2 = ((RingPanel) this.target).ringCallback;
                    if (ringCallback2 != null) {
                        CrosshairView crosshairView15 = ((GenerateActivity) ringCallback2).crosshairView;
                        // Thickness stays fractional in both the view and the label, so 2.5 shows
                        // as "2.5" and a whole 3 shows as "3.0".
                        crosshairView15.setRingThickness(f);
                    }
                    ((RingPanel) this.target).ringThicknessLabel.setText(String.valueOf(f));
                    return;
                } else if (slider.getId() == R.id.push_opacity) {
                    RingCallback ringCallback3 = ((RingPanel) this.target).ringCallback;
                    if (ringCallback3 != null) {
                        CrosshairView crosshairView16 = ((GenerateActivity) ringCallback3).crosshairView;
                        int i14 = (int) f;
                        crosshairView16.setRingOpacity(i14);
                    }
                    ((RingPanel) this.target).ringOpacityLabel.setText(String.valueOf((int) f));
                    return;
                } else {
                    return;
                }
            case 4:
                // The color callback maps the slider position to a stored component. The label
                // shows the raw truncated position, not the mapped value.
                if (slider.getId() == R.id.redValueSlider) {
                    int red = (int) f;
                    ((ColorPickerPanel) this.target).redValue = ((ColorPickerPanel) this.target).callback.applyRed(red);
                    ((ColorPickerPanel) this.target).redLabel.setText(String.valueOf(red));
                } else if (slider.getId() == R.id.greenValueSlider) {
                    int green = (int) f;
                    ((ColorPickerPanel) this.target).greenValue = ((ColorPickerPanel) this.target).callback.applyGreen(green);
                    ((ColorPickerPanel) this.target).greenLabel.setText(String.valueOf(green));
                } else if (slider.getId() == R.id.blueValueSlider) {
                    int blue = (int) f;
                    ((ColorPickerPanel) this.target).blueValue = ((ColorPickerPanel) this.target).callback.applyBlue(blue);
                    ((ColorPickerPanel) this.target).blueLabel.setText(String.valueOf(blue));
                }
                // After any slider in this mode, even an unrecognized one, the preview, hex text
                // and preset name are rebuilt from the three stored components.
                ((ColorPickerPanel) this.target).previewCard.setCardBackgroundColor(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue));
                ((ColorPickerPanel) this.target).hexLabel.setText(ColorLabels.toHexString(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue)));
                // The spinner may be null or have no selected row. Then only the preview and hex
                // text change.
                AdapterView adapterView = ((ColorPickerPanel) this.target).presetSpinner;
                if (adapterView != null) {
                    View selectedView = adapterView.getSelectedView();
                    if (selectedView != null) {
                        ((TextView) selectedView.findViewById(R.id.colorName)).setText(ColorLabels.colorName(Color.rgb(((ColorPickerPanel) this.target).redValue, ((ColorPickerPanel) this.target).greenValue, ((ColorPickerPanel) this.target).blueValue), ((ColorPickerPanel) this.target).context));
                        return;
                    }
                    return;
                }
                return;
            // The callback is not null-checked here, so it must be set before any slider fires.
            // Scale keeps its fraction in the callback and label; rotation and weight are
            // truncated.
            case 5:
                if (slider.getId() == R.id.outline_width_slider) {
                    ((OutlineSettingsPanel) this.target).callback.setStrokeWidth(f);
                    ((OutlineSettingsPanel) this.target).widthLabel.setText(String.valueOf(f));
                } else if (slider.getId() == R.id.outline_gap_width_slider) {
                    ((OutlineSettingsPanel) this.target).gapWidthLabel.setText(String.valueOf((int) f));
                    ((OutlineSettingsPanel) this.target).callback.setGapWidth((int) f);
                } else if (slider.getId() == R.id.outline_opacity_slider) {
                    ((OutlineSettingsPanel) this.target).callback.setOpacity((int) f);
                    ((OutlineSettingsPanel) this.target).opacityLabel.setText(String.valueOf((int) f));
                }
                return;
            // Each branch updates the field, label and view together. Opacity and rotation are
            // also saved right away under their keys.
            case 6:
                // The size reset button is greyed and disabled exactly when size equals 10. Any
                // other size enables it.
                if (slider.getId() == R.id.sizeSlider) {
                    ((CrosshairFragment) this.target).size = (int) f;
                    ((CrosshairFragment) this.target).sizeLabel.setText(String.valueOf(((CrosshairFragment) this.target).size));
                    ((CrosshairFragment) this.target).applySize(((CrosshairFragment) this.target).size);
                    ((CrosshairFragment) this.target).sizeResetButton.setColorFilter(((CrosshairFragment) this.target).size != 10 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).sizeResetButton.setEnabled(((CrosshairFragment) this.target).size != 10);
                    // The label rounds to two decimals and clamps to 0.01..1, so 0.456 shows
                    // "0.46" and 0.004 shows "0.01". The alpha and the saved value use the raw
                    // slider value.
                    return;
                } else if (slider.getId() == R.id.opacitySlider) {
                    ((CrosshairFragment) this.target).opacity = f;
                    ((CrosshairFragment) this.target).opacityLabel.setText(String.valueOf(Math.max(0.01f, Math.min(1.0f, ((float) Math.round(((CrosshairFragment) this.target).opacity * 100.0f)) / 100.0f))));
                    ((CrosshairFragment) this.target).crossHairView.setAlpha(((CrosshairFragment) this.target).opacity);
                    ((CrosshairFragment) this.target).settings.editor.putFloat("crossHairOpacity", ((CrosshairFragment) this.target).opacity).apply();
                    ((CrosshairFragment) this.target).opacityResetButton.setColorFilter(f != 1.0f ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).opacityResetButton.setEnabled(f != 1.0f);
                    // Rotation is truncated before it is shown, applied and saved. The reset
                    // button is disabled only at exactly 0.
                    return;
                } else if (slider.getId() == R.id.rotationSlider) {
                    ((CrosshairFragment) this.target).rotation = (int) f;
                    ((CrosshairFragment) this.target).rotationLabel.setText(String.valueOf(((CrosshairFragment) this.target).rotation));
                    ((CrosshairFragment) this.target).crossHairView.setRotation(((CrosshairFragment) this.target).rotation);
                    ((CrosshairFragment) this.target).settings.editor.putInt("crossHairRotation", ((CrosshairFragment) this.target).rotation).apply();
                    ((CrosshairFragment) this.target).rotationResetButton.setColorFilter(((CrosshairFragment) this.target).rotation != 0 ? Color.WHITE : Color.GRAY, PorterDuff.Mode.SRC_IN);
                    ((CrosshairFragment) this.target).rotationResetButton.setEnabled(((CrosshairFragment) this.target).rotation != 0);
                    return;
                } else {
                    return;
                }
            // Each slider change is applied to the segmented circle and saved at once. Opacity,
            // radius and count are truncated to ints; width and gap are kept as floats.
            default:
                if (slider.getId() == R.id.opacity_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentLineOpacity((int) f);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_circle_opacity", (int) f).apply();
                } else if (slider.getId() == R.id.radius_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setCircleRadius((int) f);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_circle_radius", (int) f).apply();
                } else if (slider.getId() == R.id.width_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentLineWidth(f);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putFloat("segmented_circle_width", f).apply();
                } else if (slider.getId() == R.id.gap_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setGapAngle(f);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putFloat("segmented_circle_gap", f).apply();
                } else if (slider.getId() == R.id.count_slider) {
                    ((FloatingMiniCircleActivity) this.target).segmentedCircleView.setSegmentCount((int) f);
                    ((FloatingMiniCircleActivity) this.target).settings.editor.putInt("segmented_line_count", (int) f).apply();
                }
                return;
        }

    }
}
