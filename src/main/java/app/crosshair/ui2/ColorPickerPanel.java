/*
 * Builds and drives a color editor with a title, a preset spinner, three RGB sliders, a preview
 * card and a hex label. inflate must run first. It binds every view field and wires listeners to
 * the sliders, the preview card and the spinner, then calls channelListener.reset(). setColor
 * pushes a color into all controls and selects the matching preset. Choosing a preset then writes
 * the sliders and color back through SpinnerSelectionListener. Until inflate succeeds the view
 * fields stay null, and setColor and setControlsEnabled skip them.
 */
package app.crosshair.ui2;

import app.crosshair.ui.SliderChangeListener;

import app.ui.adapter.OptionListAdapter;

import app.ui.widget.ClickDispatcher;

import app.colors.ColorLabels;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import java.util.Arrays;
import java.util.List;

import z3.core.widget.crosshair.ui.ManualSelectSpinner;
import z3.core.widget.crosshair.R;

public final class ColorPickerPanel {

    public final Context context;
    public final String title;
    /**
     * View references stay null until inflate binds them. SpinnerSelectionListener reads and
     * writes presetSpinner and the three sliders directly through these public fields.
     */
    public TextView titleLabel;
    public TextView hexLabel;
    public MaterialCardView previewCard;
    public ManualSelectSpinner presetSpinner;
    public TextView redLabel, greenLabel, blueLabel;
    public Slider redSlider, greenSlider, blueSlider;

    public final ColorChannelListener channelListener;

    /**
     * color starts as Color.BLACK. setColor sets it to the given color when touched and to -1
     * otherwise, and a preset selection overwrites it with the parsed preset.
     */
    public int color = Color.BLACK, redValue, greenValue, blueValue;

    /**
     * The position setColor selected for a color that matches no preset, until the spinner reports its next
     * selection; -1 otherwise.
     */
    public int unmatchedPosition = -1;

    /**
     * The three sliders share this one listener instance, built with this panel and selector 4.
     */
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 4);

    /**
     * Only stores its arguments; no view exists until inflate is called.
     */
    public ColorPickerPanel(Context context, String title, ColorChannelListener channelListener) {
        this.context = context;
        this.title = title;
        this.channelListener = channelListener;
    }

    /**
     * Looks up ten required children in a fixed order and stores each id in id before its lookup,
     * so a failure can name the view that was missing. Only when every lookup returns non-null
     * does it bind the fields and wire listeners.
     */
    public final LinearLayout inflate(LayoutInflater inflater) {
        // Inflated without a parent and not attached. The caller must add the returned root
        // itself, as OutlineSettingsPanel.applyConfig does.
        View view = inflater.inflate(R.layout.color_picker_panel, null, false);

        int id = R.id.color_preview_card;
        MaterialCardView previewCard = (MaterialCardView) com.google.android.play.core.appupdate.b_2.q(view, id);
        if (previewCard != null) {
            id = R.id.blueValueSlider;
            Slider blueSlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view, id);
            if (blueSlider != null) {
                id = R.id.blue_value;
                TextView blueLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view, id);
                if (blueLabel != null) {
                    id = R.id.greenValueSlider;
                    Slider greenSlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view, id);
                    if (greenSlider != null) {
                        id = R.id.green_value;
                        TextView greenLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view, id);
                        if (greenLabel != null) {
                            id = R.id.hex_value;
                            TextView hexLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view, id);
                            if (hexLabel != null) {
                                id = R.id.redValueSlider;
                                Slider redSlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view, id);
                                if (redSlider != null) {
                                    id = R.id.red_value;
                                    TextView redLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view, id);
                                    if (redLabel != null) {
                                        id = R.id.color_title;
                                        TextView titleLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view, id);
                                        if (titleLabel != null) {
                                            id = R.id.color_presets_spinner;
                                            ManualSelectSpinner presetSpinner = (ManualSelectSpinner) com.google.android.play.core.appupdate.b_2.q(view, id);
                                            if (presetSpinner != null) {
                                                // The layout's root must itself be a LinearLayout,
                                                // or this cast throws.
                                                LinearLayout root = (LinearLayout)view;
                                                this.titleLabel = titleLabel;
                                                this.hexLabel = hexLabel;
                                                this.previewCard = previewCard;
                                                this.presetSpinner = presetSpinner;
                                                this.redSlider = redSlider;
                                                this.greenSlider = greenSlider;
                                                this.blueSlider = blueSlider;
                                                this.redLabel = redLabel;
                                                this.greenLabel = greenLabel;
                                                this.blueLabel = blueLabel;

                                                // Listeners attach only after all fields are
                                                // assigned, so callbacks that read the panel's
                                                // fields find them bound.
                                                redSlider.addOnChangeListener(sliderListener);
                                                greenSlider.addOnChangeListener(sliderListener);
                                                blueSlider.addOnChangeListener(sliderListener);
                                                titleLabel.setText(title);

                                                previewCard.setOnClickListener(new ClickDispatcher(this, 1));

                                                // The same color_presets array feeds the spinner
                                                // rows here and the matching in setColor, so
                                                // position i is the same preset in both. Each entry
                                                // must parse with Color.parseColor, or selecting it
                                                // throws.
                                                List colorNames = Arrays.asList(context.getResources().getStringArray(
                                                        R.array.color_presets));
                                                presetSpinner.setAdapter(new OptionListAdapter(context, colorNames));
                                                presetSpinner.setOnItemSelectedListener
                                                (new SpinnerSelectionListener(0, this, colorNames));

                                                // channelListener is reset each time a fresh view is
                                                // inflated and wired.
                                                channelListener.reset();
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds that lookup's id: if hex_value is
        // missing, the message names its resource, even though the five views before it were
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Scans color_presets in order and selects the first entry whose parsed int equals color
     * exactly, alpha included; if entry 2 matches, position 2 is selected. After that, the sliders
     * take the RGB channels, touched enables or disables the controls, and the preview card and
     * hex label show color.
     */
    public final void setColor(int color, boolean touched) {
        int selectIndex;
        if (presetSpinner != null) {
            String[] colorHexes = context.getResources().getStringArray(R.array.color_presets);
            int count = colorHexes.length;
            int i = 0;
            while (true) {
                if (i >= count) {
                    // With no match, position 8 is both selected and stored as unmatchedPosition.
                    // The two must be equal because the listener compares the reported position
                    // against the marker.
                    selectIndex = 8;
                    unmatchedPosition = 8;
                    break;
                }
                if (color == Color.parseColor(colorHexes[i])) {
                    selectIndex = i;
                    break;
                }
                ++i;
            }
            // Changing the selection invokes SpinnerSelectionListener later, which writes the
            // sliders and this.color from the preset, except at unmatchedPosition.
            presetSpinner.setSelection(selectIndex, true);
        }
        if (redSlider != null) {
            // Each slider receives a channel in 0..255. For 0xFF3366CC, red gets 51, green gets
            // 102 and blue gets 204.
            redSlider.setValue(Color.red(color));
        }
        if (greenSlider != null) {
            greenSlider.setValue(Color.green(color));
        }
        if (blueSlider != null) {
            blueSlider.setValue(Color.blue(color));
        }
        // touched decides whether the user may edit the controls.
        setControlsEnabled(touched);
        if (previewCard != null) {
            previewCard.setCardBackgroundColor(color);
        }
        if (hexLabel != null) {
            hexLabel.setText(ColorLabels.toHexString(color));
        }
        // An untouched call leaves color at -1 even though the controls display the given color.
        this.color = touched ? color : -1;
    }

    /**
     * Null-checks each view so it may run before inflate. titleLabel and hexLabel are not toggled.
     */
    public final void setControlsEnabled(boolean enabled) {
        if (previewCard != null) {
            previewCard.setEnabled(enabled);
        }
        if (presetSpinner != null) {
            presetSpinner.setEnabled(enabled);
        }
        if (redSlider != null) {
            redSlider.setEnabled(enabled);
        }
        if (greenSlider != null) {
            greenSlider.setEnabled(enabled);
        }
        if (blueSlider != null) {
            blueSlider.setEnabled(enabled);
        }
    }
}
