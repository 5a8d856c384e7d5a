/*
 * Turns a check in the rotation-direction radio group into the matching RotationDirection on the
 * host GenerateActivity's crosshair view. Other checked ids, or a missing callback, leave the view
 * unchanged.
 */
package app.crosshair.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.crosshair.view.RotationDirection;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Listens to the rotation-direction radio group (LEFT / RIGHT buttons) and
 * sets the outer lines rotation direction on the host activity's crosshair
 * view through {@link OuterLinesPanel#outerLinesCallback}.
 */
public final class RotationDirectionListener implements RadioGroup.OnCheckedChangeListener {

    public final OuterLinesPanel panel;

    public RotationDirectionListener(OuterLinesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up by id, and its checked state is confirmed before the
        // direction is set.
        final RadioButton button = (RadioButton) group.findViewById(checkedId);
        if (button.isChecked() && checkedId == R.id.radio_direction_left_side) {
            if (panel.outerLinesCallback != null) {
                ((GenerateActivity) panel.outerLinesCallback).crosshairView
                    .setOuterLinesRotationAniDirection(RotationDirection.LEFT_SIDE);
            }
        } else if (button.isChecked() && checkedId == R.id.radio_direction_right_side) {
            if (panel.outerLinesCallback != null) {
                ((GenerateActivity) panel.outerLinesCallback).crosshairView
                    .setOuterLinesRotationAniDirection(RotationDirection.RIGHT_SIDE);
            }
        }
    }
}
