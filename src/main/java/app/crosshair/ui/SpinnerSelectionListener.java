/*
 * Routes spinner selections to one of several owners chosen by mode: the dot shape picker, the
 * ring placement picker, the fragment's background choice, a popup list, or a list preference. The
 * dot branch allows heart shapes only when CrosshairSettings reports premium. For any other user
 * it moves the spinner back to the saved shape and opens BillingActivity. When a shape is applied,
 * the line-width slider is disabled for the four filled shapes and enabled for every other type.
 * onNothingSelected acts only in mode 0, where it restores the saved dot type.
 */
package app.crosshair.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.DropDownListView;
import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;

import app.crosshair.callback.DotCallback;
import app.crosshair.callback.RingCallback;
import app.crosshair.CrosshairFragment;
import model.CrosshairView;
import app.crosshair.view.DotType;
import app.crosshair.view.DotTypeItem;
import model.RingType;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Spinner selection listener shared by several screens; mode selects the type of target.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Mode fixes the target type: 0 DotSettingsPanel, 1 RingPanel, 2 CrosshairFragment, 3
     * ListPopupWindow, any other DropDownPreference.
     */
    public final int mode;

    /**
     * The owner of the spinner, cast on every event to the type that mode implies.
     */
    public final Object target;

    public SpinnerSelectionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                // The item at position i must be a DotTypeItem. Its type is stored on the panel
                // before the premium check, so a rejected heart is still left in selectedDotType
                // when this call returns.
                DotType dotTypeFromName = ((DotTypeItem) adapterView.getItemAtPosition(i)).dotType;
                ((DotSettingsPanel) this.target).selectedDotType = dotTypeFromName;
                // Heart dot types are only available to premium users
                if (((DotSettingsPanel) this.target).selectedDotType == DotType.HEART || ((DotSettingsPanel) this.target).selectedDotType == DotType.HEART_FILLED) {
                    // A premium user gets a heart applied like any other type. For any other user,
                    // the spinner is set to the index of the crosshair's saved dot type, or to 0
                    // when there is no crosshair, and BillingActivity is started from the panel's
                    // context while the view is left unchanged.
                    if (CrosshairSettings.getInstance().isPremium()) {
                        DotCallback dotCallback = ((DotSettingsPanel) this.target).dotCallback;
                        if (dotCallback != null) {
                            DotType type2 = ((DotSettingsPanel) this.target).selectedDotType;
                            CrosshairView crosshairView = ((GenerateActivity) dotCallback).crosshairView;
                            crosshairView.setDotType(type2);
                        }
                        ((DotSettingsPanel) this.target).dotLineWidthSlider.setEnabled(((DotSettingsPanel) this.target).selectedDotType == DotType.SQUARE_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.TRIANGLE_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.STAR_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.CIRCLE_FILLED ? false : true);
                        return;
                    }
                    ((DotSettingsPanel) this.target).dotTypeSpinner.setSelection(((DotSettingsPanel) this.target).crosshair != null ? ((DotSettingsPanel) this.target).indexOfDotType(DotTypeItem.fromName(((DotSettingsPanel) this.target).crosshair.dotType)) : 0);
                    ((DotSettingsPanel) this.target).context.startActivity(new Intent(((DotSettingsPanel) this.target).context, BillingActivity.class));
                    return;
                }
                // A non-heart type reaches the view only when a callback is attached, but the
                // slider rule below applies either way. Selecting CIRCLE_FILLED, for example,
                // disables the line-width slider.
                DotCallback dotCallback2 = ((DotSettingsPanel) this.target).dotCallback;
                if (dotCallback2 != null) {
                    CrosshairView crosshairView2 = ((GenerateActivity) dotCallback2).crosshairView;
                    crosshairView2.setDotType(dotTypeFromName);
                }
                ((DotSettingsPanel) this.target).dotLineWidthSlider.setEnabled(((DotSettingsPanel) this.target).selectedDotType == DotType.SQUARE_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.TRIANGLE_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.STAR_FILLED || ((DotSettingsPanel) this.target).selectedDotType == DotType.CIRCLE_FILLED ? false : true);
                return;
            case 1:
                // Position 0 sets the ring ABOVE and position 1 sets it BELOW. Any other position,
                // or a null callback, changes nothing.
                if (i == 0) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        ((GenerateActivity) ringCallback).crosshairView.setRingType(RingType.ABOVE);
                    }
                } else if (i == 1) {
                    RingCallback ringCallback = ((RingPanel) this.target).ringCallback;
                    if (ringCallback != null) {
                        ((GenerateActivity) ringCallback).crosshairView.setRingType(RingType.BELOW);
                    }
                }
                return;
            // Position 0 saves ELEMENTS and every other position saves NATURE, so a third entry
            // would also be saved as NATURE while setupBackgroundPager still receives its own
            // index. The key is written before the pager is rebuilt.
            case 2:
                ((CrosshairFragment) this.target).settings.editor.putString("selectedDashEnumType", i == 0 ? "ELEMENTS" : "NATURE").apply();
                ((CrosshairFragment) this.target).setupBackgroundPager(i);
                return;
            case 3:
                // Any real position makes the popup's list selection visible again. A position of
                // -1, or a list that does not exist yet, is ignored.
                if (i != -1) {
                    DropDownListView dropDownList = ((ListPopupWindow) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Negative positions are ignored. The entry at i must exist, so entryValues needs at
                // least as many items as the spinner. setValue runs only when the picked value
                // differs from the current value.
                if (i >= 0) {
                    String value = ((DropDownPreference) this.target).entryValues[i].toString();
                    if (!value.equals(((ListPreference) this.target).value)) {
                        ((ListPreference) this.target).setValue(value);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Mode 0 falls back to the crosshair's saved dot type, or to SQUARE_FILLED when there is
        // no crosshair, and moves the spinner to that type's index. Every other mode ignores the
        // event.
        switch (this.mode) {
            case 0:
                DotSettingsPanel panel = (DotSettingsPanel) target;
                panel.selectedDotType = DotTypeItem.fromName(panel.crosshair != null ? panel.crosshair.dotType : "SQUARE_FILLED");
                ((DotSettingsPanel) this.target).dotTypeSpinner.setSelection(((DotSettingsPanel) this.target).indexOfDotType(((DotSettingsPanel) this.target).selectedDotType));
                return;
            default:
                return;
        }
    }
}
