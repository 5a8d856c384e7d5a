/*
 * Handles spinner selections for two panels, chosen by kind. For kind 0 it copies the chosen
 * preset color into a ColorPickerPanel's sliders and color field and relabels the selected row
 * with the color's name. It skips this when the position is the one setColor marked as unmatched.
 * For other kinds it maps position 0 or 1 to an outline type on an OutlineSettingsPanel and
 * enables the binding's slider only for the single-side type.
 */
package app.crosshair.ui2;

import app.common.BillingPurchaseCallback;

import app.crosshair.view.OutlineType;

import app.colors.ColorLabels;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import java.util.List;
import z3.core.widget.crosshair.R;

/**
 * Serves two spinners, selected by kind. With kind 0, owner is a ColorPickerPanel and dataSource
 * is a List of color strings. With any other kind, owner is a OutlineSettingsPanel and
 * dataSource is a BillingPurchaseCallback.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * kind is fixed at construction and decides how owner and dataSource are cast in
     * onItemSelected; a mismatched pairing throws ClassCastException.
     */
    public final int kind;
    public final Object dataSource;
    public final Object owner;

    public SpinnerSelectionListener(int kind, Object owner, Object dataSource) {
        this.kind = kind;
        this.owner = owner;
        this.dataSource = dataSource;
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }

    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {
        switch (kind) {
            case 0: {
                ColorPickerPanel panel = (ColorPickerPanel)owner;
                // The position setColor chose for a color with no preset keeps that color.
                int unmatched = panel.unmatchedPosition;
                // The marker is cleared before the comparison, so it suppresses only one
                // selection. A later user pick of that same position applies normally.
                panel.unmatchedPosition = -1;
                if (position == unmatched) {
                    return;
                }
                // Each line parses the same preset string again. For "#FF0000", red gets 255,
                // green and blue get 0, and color becomes 0xFFFF0000.
                panel.redSlider.setValue(Color.red(Color.parseColor((String)((List) dataSource).get(position))));
                panel.greenSlider.setValue(Color.green(Color.parseColor((String)((List) dataSource).get(position))));
                panel.blueSlider.setValue(Color.blue(Color.parseColor((String)((List) dataSource).get(position))));
                panel.color = Color.parseColor((String)((List) dataSource).get(position));

                AdapterView spinner = panel.presetSpinner;
                if (spinner != null) {
                    // getSelectedView can return null when no row view exists yet, and the name
                    // label update is skipped then.
                    View selectedView = spinner.getSelectedView();
                    if (selectedView != null) {
                        ((TextView) selectedView.findViewById(R.id.colorName))
                        .setText(ColorLabels.colorName(panel.color, panel.context));
                    }
                }
                return;
            }
            default: {
                BillingPurchaseCallback binding = (BillingPurchaseCallback) dataSource;
                OutlineSettingsPanel owner = (OutlineSettingsPanel)this.owner;
                // Positions other than 0 and 1 change nothing.
                if (position == 0) {
                    owner.outlineListener.setOutlineType(OutlineType.SINGLE_SIDE);
                    ((Slider) binding.slider).setEnabled(true);
                } else if (position == 1) {
                    owner.outlineListener.setOutlineType(OutlineType.DOUBLE_SIDE);
                    ((Slider) binding.slider).setEnabled(false);
                }
                return;
            }
        }
    }
}
