/*
 * Fills the inner-lines settings screen from a CustomCrosshair that may be null, using fixed
 * defaults when it is. The caller assigns the public view fields and the inflater, then calls
 * bindInnerLines. That call sets the on/off toggle, brings the four side cards in line by clicking
 * them, sets the sliders and replaces the color picker in innerContainer. It then inflates the
 * outline layout, wires its views into a new OutlineSettingsPanel and lets a mode-0
 * LineOutlineListener push the stored outline values into it. If a required outline view is
 * absent, it throws instead of adding that layout.
 */
package app.crosshair.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

import app.bridge.TaggedHolder;
import app.click.SectionClickListener;
import app.common.BillingPurchaseCallback;
import app.crosshair.callback.InnerLinesCallback;
import app.crosshair.ui2.ColorPickerPanel;
import app.crosshair.ui2.OutlineSettingsPanel;
import app.crosshair.ui2.SpinnerSelectionListener;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.ui.ManualSelectSpinner;

/**
 * Holds the Inner Lines views (on/off toggle, Top / Left / Bottom / Right
 * cards, length / thickness / gap / opacity sliders), the
 * {@link ColorPickerPanel} and the outline {@link OutlineSettingsPanel}.
 * The values shown are read from the bound {@link CustomCrosshair}.
 */
public final class InnerLinesPanel {

    /**
     * Reads of the crosshair are guarded for null throughout bindInnerLines, and
     * LineOutlineListener reads this same field and innerLinesCallback through the panel.
     */
    public final Context context;
    public final InnerLinesCallback innerLinesCallback;
    public final CustomCrosshair crosshair;

    /** Container that receives the color picker. */
    public FrameLayout innerContainer;
    /**
     * The listener fields are built during field initialization with this panel, so they exist
     * before the constructor body runs and stay the same across repeated binds.
     */
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 1);
    public ColorPickerPanel colorPicker = null;
    public OutlineSettingsPanel outlinePanel = null;
    public final ToggleGroupListener toggleListener = new ToggleGroupListener(this, 1);
    public final SectionClickListener sectionClickListener = new SectionClickListener(this, 1);
    /** Container that receives the inflated outline settings. */
    public FrameLayout innerSettingsContainer;
    /**
     * Used for both the color picker and the outline layout. bindInnerLines also stores it into
     * the new OutlineSettingsPanel's inflater field.
     */
    public LayoutInflater layoutInflater;
    public TextView innerLengthLabel;
    public TextView innerThicknessLabel;
    public TextView innerGapLabel;
    public Slider innerLengthSlider;
    public Slider innerThicknessSlider;
    public Slider innerGapSlider;
    public MaterialButtonToggleGroup innerLinesToggleGroup;
    public Slider innerOpacitySlider;
    public TextView innerOpacityLabel;
    public MaterialCardView innerTopCard;
    public MaterialCardView innerLeftCard;
    public MaterialCardView innerBottomCard;
    public MaterialCardView innerRightCard;

    /**
     * Only stores the three references. No views exist yet; the caller assigns the view fields
     * before bindInnerLines.
     */
    public InnerLinesPanel(
        Context context,
        InnerLinesCallback innerLinesCallback,
        CustomCrosshair crosshair
    ) {
        this.context = context;
        this.innerLinesCallback = innerLinesCallback;
        this.crosshair = crosshair;
    }

    /**
     * Push the values of the bound {@link CustomCrosshair} into the toggle,
     * cards and sliders, add the {@link ColorPickerPanel}, then inflate the
     * outline settings layout into {@link #innerSettingsContainer}.
     *
     * @throws NullPointerException when the outline layout lacks a required view
     */
    public void bindInnerLines() {
        // With no crosshair the "on" button is checked, unlike the dot toggle in DotSettingsPanel,
        // which checks "off" in that case.
        if (innerLinesToggleGroup != null) {
            innerLinesToggleGroup.check(
                crosshair == null || crosshair.innerLinesEnabled
                    ? R.id.inner_lines_on
                    : R.id.inner_lines_off
            );
        }
        // A checked card is a side turned off: only a card that shows another state than the stored
        // one is clicked, so binding again does not flip it back. With no crosshair no side is
        // clicked. Clicking triggers each card's click listener as a tap would. The cards are not
        // null-checked, so they must be assigned whenever a crosshair is bound.
        if (crosshair != null && innerTopCard.isChecked() == crosshair.innerLineTopEnabled) {
            innerTopCard.performClick();
        }
        if (crosshair != null && innerBottomCard.isChecked() == crosshair.innerLineBottomEnabled) {
            innerBottomCard.performClick();
        }
        if (crosshair != null && innerLeftCard.isChecked() == crosshair.innerLineLeftEnabled) {
            innerLeftCard.performClick();
        }
        if (crosshair != null && innerRightCard.isChecked() == crosshair.innerLineRightEnabled) {
            innerRightCard.performClick();
        }
        // The stored opacity is set as is, without the range clamping applied to length, thickness
        // and gap below.
        if (innerOpacitySlider != null) {
            innerOpacitySlider.setValue(crosshair != null ? crosshair.innerLineOpacity : 255f);
        }

        // A new picker is built on every bind. Its title comes from the inner_line_color string.
        ColorPickerPanel newPanel = new ColorPickerPanel(
            context,
            context.getString(R.string.inner_line_color),
            new TaggedHolder(this, 11)
        );
        colorPicker = newPanel;
        // innerContainer and layoutInflater are not null-checked and must be set before binding.
        // The picker and the outline panel of an earlier bind are replaced.
        innerContainer.removeAllViews();
        // innerSettingsContainer is cleared here even if the outline inflation later throws, which
        // leaves it empty after a failed bind.
        innerSettingsContainer.removeAllViews();
        // The picker is added before the outline layout is checked, so it stays in place even when
        // the method throws further down.
        innerContainer.addView(newPanel.inflate(layoutInflater));
        // Each stored value is forced into its slider's range. With a range of 0 to 50, a stored
        // 80 gives 50, a stored -3 gives 0 and a stored 20 gives 20. A value equal to a bound
        // takes the first matching branch and ends up at that bound either way.
        if (crosshair != null) {
            // Clamp the stored values to the slider ranges.
            if (innerLengthSlider != null) {
                if (crosshair.innerLineLength >= innerLengthSlider.getValueTo()) {
                    innerLengthSlider.setValue(innerLengthSlider.getValueTo());
                } else if (crosshair.innerLineLength <= innerLengthSlider.getValueFrom()) {
                    innerLengthSlider.setValue(innerLengthSlider.getValueFrom());
                } else {
                    innerLengthSlider.setValue(crosshair.innerLineLength);
                }
            }
            if (innerThicknessSlider != null) {
                if (crosshair.innerLineThickness >= innerThicknessSlider.getValueTo()) {
                    innerThicknessSlider.setValue(innerThicknessSlider.getValueTo());
                } else if (crosshair.innerLineThickness <= innerThicknessSlider.getValueFrom()) {
                    innerThicknessSlider.setValue(innerThicknessSlider.getValueFrom());
                } else {
                    innerThicknessSlider.setValue(crosshair.innerLineThickness);
                }
            }
            if (innerGapSlider != null) {
                if (crosshair.innerLineGap >= innerGapSlider.getValueTo()) {
                    innerGapSlider.setValue(innerGapSlider.getValueTo());
                } else if (crosshair.innerLineGap <= innerGapSlider.getValueFrom()) {
                    innerGapSlider.setValue(innerGapSlider.getValueFrom());
                } else {
                    innerGapSlider.setValue(crosshair.innerLineGap);
                }
            }
        } else {
            // With no crosshair, the defaults length 10, thickness 0 and gap 6 are set without
            // clamping.
            if (innerLengthSlider != null) innerLengthSlider.setValue(10);
            if (innerThicknessSlider != null) innerThicknessSlider.setValue(0);
            if (innerGapSlider != null) innerGapSlider.setValue(6);
        }

        // Mode 0 makes the listener read InnerLinesPanel fields. It is only created here; its
        // reset runs at the end, once the outline views are wired.
        final var listener = new LineOutlineListener(this, 0);
        var newOutlinePanel = new OutlineSettingsPanel(context, listener);
        // Assigned before reset runs, because reset looks up outlinePanel through this panel and
        // applies nothing while it is null.
        outlinePanel = newOutlinePanel;
        ViewGroup container = innerSettingsContainer;
        // Inflated with no parent and not attached, so the root is added to the container by hand
        // only once every required view is found.
        View view = (newOutlinePanel.inflater = layoutInflater)
            .inflate(R.layout.outline_settings, null, false);
        // Id of the first required view that is missing.
        int missingId = R.id.outline_title;
        // Only a non-null result counts as present. The title and the two MaterialButtons are
        // checked here but not kept.
        if ((TextView) com.google.android.play.core.appupdate.b_2.q(view, R.id.outline_title) != null) {
            missingId = R.id.outline_color_container;
            FrameLayout colorContainer = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(view,
                R.id.outline_color_container);
            if (colorContainer != null) {
                missingId = R.id.outline_gap_width_slider;
                Slider gapWidthSlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view,
                    R.id.outline_gap_width_slider);
                if (gapWidthSlider != null) {
                    missingId = R.id.outline_gap_width_value;
                    TextView gapWidthLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view,
                        R.id.outline_gap_width_value);
                    if (gapWidthLabel != null) {
                        missingId = R.id.outline_off;
                        if ((MaterialButton) com.google.android.play.core.appupdate.b_2.q(view, R.id.outline_off) != null) {
                            missingId = R.id.outline_on;
                            if ((MaterialButton) com.google.android.play.core.appupdate.b_2.q(view, R.id.outline_on) != null) {
                                missingId = R.id.outline_width_slider;
                                Slider widthSlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view,
                                    R.id.outline_width_slider);
                                if (widthSlider != null) {
                                    missingId = R.id.outline_width_value;
                                    TextView widthLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view,
                                        R.id.outline_width_value);
                                    if (widthLabel != null) {
                                        missingId = R.id.outline_toggle_group;
                                        MaterialButtonToggleGroup toggleGroup =
                                            (MaterialButtonToggleGroup) com.google.android.play.core.appupdate.b_2.q(view,
                                                R.id.outline_toggle_group);
                                        if (toggleGroup != null) {
                                            missingId = R.id.outline_type_spinner;
                                            ManualSelectSpinner typeSpinner =
                                                (ManualSelectSpinner) com.google.android.play.core.appupdate.b_2.q(view,
                                                    R.id.outline_type_spinner);
                                            if (typeSpinner != null) {
                                                missingId = R.id.outline_opacity_slider;
                                                Slider opacitySlider = (Slider) com.google.android.play.core.appupdate.b_2.q(view,
                                                    R.id.outline_opacity_slider);
                                                if (opacitySlider != null) {
                                                    // The opacity value id is assigned to missingId only
                                                    // after this lookup fails, which gives the same
                                                    // message as the pattern used above.
                                                    TextView opacityLabel = (TextView) com.google.android.play.core.appupdate.b_2.q(view,
                                                        R.id.outline_opacity_value);
                                                    if (opacityLabel != null) {
                                                        NestedScrollView root = (NestedScrollView) view;
                                                        // Groups the found views. The only use here is
                                                        // handing it to the type spinner's selection
                                                        // listener.
                                                        BillingPurchaseCallback binding = new BillingPurchaseCallback(root,
                                                            colorContainer, gapWidthSlider, gapWidthLabel, widthSlider,
                                                            widthLabel, toggleGroup, typeSpinner, opacitySlider,
                                                            opacityLabel);
                                                        // The views must be stored on the panel first,
                                                        // because the listener wiring below reads the
                                                        // sliders back through these fields.
                                                        newOutlinePanel.widthSlider = widthSlider;
                                                        newOutlinePanel.gapWidthSlider = gapWidthSlider;
                                                        newOutlinePanel.toggleGroup = toggleGroup;
                                                        newOutlinePanel.opacitySlider = opacitySlider;
                                                        newOutlinePanel.typeSpinner = typeSpinner;
                                                        newOutlinePanel.widthLabel = widthLabel;
                                                        newOutlinePanel.gapWidthLabel = gapWidthLabel;
                                                        newOutlinePanel.opacityLabel = opacityLabel;
                                                        newOutlinePanel.container = colorContainer;
                                                        // The toggle and slider listeners are the panel's
                                                        // own instances. One slider listener serves all
                                                        // three sliders.
                                                        toggleGroup.addOnButtonCheckedListener(newOutlinePanel.toggleListener);
                                                        SliderChangeListener outlineSliderListener = newOutlinePanel.sliderListener;
                                                        newOutlinePanel.gapWidthSlider.addOnChangeListener(outlineSliderListener);
                                                        newOutlinePanel.widthSlider.addOnChangeListener(outlineSliderListener);
                                                        newOutlinePanel.opacitySlider.addOnChangeListener(outlineSliderListener);
                                                        // The gap width slider starts disabled before reset
                                                        // applies the stored configuration.
                                                        newOutlinePanel.gapWidthSlider.setEnabled(false);
                                                        String[] stringArray = context.getResources()
                                                            .getStringArray(R.array.outline_types);
                                                        // The outline type names come from the outline_types
                                                        // string array, each shown with the spinner_item
                                                        // layout.
                                                        newOutlinePanel.typeSpinner.setAdapter(
                                                            new ArrayAdapter(context, R.layout.spinner_item, stringArray));
                                                        newOutlinePanel.typeSpinner.setOnItemSelectedListener(
                                                            new SpinnerSelectionListener(1, newOutlinePanel, binding));
                                                        // Runs after all views are wired, so the
                                                        // configuration built from the crosshair reaches a
                                                        // fully set up OutlineSettingsPanel.
                                                        listener.reset();
                                                        // The outline root is added only on this path. Every
                                                        // other path leaves the container empty and throws.
                                                        container.addView(root);
                                                        // Returning here skips the throw below, which every
                                                        // other path reaches.
                                                        return;
                                                    }
                                                    missingId = R.id.outline_opacity_value;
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // The message ends with the full resource name from getResourceName, in the form
        // package:id/entry, for example the outline_title id when the title view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
