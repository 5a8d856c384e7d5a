/*
 * Reacts to checks on the Outer Lines tab's toggle groups and keeps the panel's controls and the
 * host crosshair view in step. In mode 0 a checked button is highlighted, and on/off then enables
 * or disables the rotation toggle, the line controls, the color and outline panels and the outer
 * lines on the view. In any other mode the rotation on/off buttons gate the direction and speed
 * controls. Rotation is only allowed to start when the panel's settings permit it; otherwise the
 * group is checked back to off, the rotation is reset and a ResetDialog is shown. panel.context
 * must be an AppCompatActivity for that dialog.
 */
package app.crosshair.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.dialog.ResetDialog;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Handles both toggle groups of the Outer Lines tab: mode 0 is the outer
 * lines on/off toggle, any other mode the rotation on/off toggle.
 *
 * <p>
 * Turning rotation on while {@code panel.settings.isSecondaryEnabled()} is false switches the
 * toggle back to off, resets the rotation and shows a {@link ResetDialog}.
 */
public final class OuterLinesToggleListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * Chosen when the listener is created and fixed for its lifetime.
     */
    public final int modeIndex; // 0 = top-level Outer-Lines toggle, otherwise rotation toggle
    public final OuterLinesPanel panel;

    public OuterLinesToggleListener(OuterLinesPanel panel, int modeIndex) {
        this.modeIndex = modeIndex;
        this.panel = panel;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (modeIndex) {
            case 0 -> {
                // The group reports both the newly checked button and the one it unchecks, so this
                // runs for each of them.
                final MaterialButton button = (MaterialButton) group.findViewById(checkedId);
                if (isChecked) {
                    button.setBackgroundColor(panel.context.getColor(R.color.primary));
                    // Any checked id other than outer_lines_on counts as off.
                    boolean isOn = checkedId == R.id.outer_lines_on;
                    if (panel.rotationToggleControls != null) {
                        // Children 0 and 1 and the group itself are toggled, so rotationToggleControls
                        // needs at least two children.
                        panel.rotationToggleControls.getChildAt(0).setEnabled(isOn);
                        panel.rotationToggleControls.getChildAt(1).setEnabled(isOn);
                        panel.rotationToggleControls.setEnabled(isOn);
                    }
                    if (panel.outerLinesCallback != null) {
                        ((GenerateActivity) panel.outerLinesCallback).crosshairView.setEnableOuterLines(isOn);
                    }
                    // The line controls and the two sub-panels follow the same on/off state. The
                    // sub-panels are skipped while still null.
                    panel.setLineControlsEnabled(isOn);
                    if (panel.colorPanel != null) panel.colorPanel.setControlsEnabled(isOn);
                    if (panel.outlinePanel != null) panel.outlinePanel.setControlsEnabled(isOn);
                } else {
                    // The button being unchecked loses its highlight, which keeps only the checked
                    // one colored.
                    button.setBackgroundColor(0);
                }
                return;
            }
            default -> {
                final MaterialButton button = (MaterialButton) group.findViewById(checkedId);
                // Unchecked events are ignored in this mode. Backgrounds are set explicitly on
                // group children 0 and 1 instead.
                if (isChecked && checkedId == R.id.outer_lines_rotation_on) {
                    // Rotation is allowed on only while settings.isSecondaryEnabled(). Otherwise the toggle
                    // is reverted to off, the rotation is reset and a dialog is shown.
                    if (panel.settings.isSecondaryEnabled()) {
                        if (panel.outerLinesCallback != null) {
                            final var view = ((GenerateActivity) panel.outerLinesCallback).crosshairView;
                            // Starts rotation by setting the speed to the view's current
                            // outer-lines rotation speed, with true as the second argument.
                            view.setRotationSpeed(view.getOuterLinesRotationAniSpeed(), true);
                        }
                        if (panel.directionControls != null) {
                            panel.directionControls.getChildAt(0).setEnabled(true);
                            panel.directionControls.getChildAt(1).setEnabled(true);
                            panel.directionControls.setEnabled(true);
                        }
                        // animSpeedControl and fixedRotationControl are not null-checked, unlike
                        // directionControls, so they must be set before any rotation toggle event.
                        panel.animSpeedControl.setEnabled(true);
                        button.setBackgroundColor(panel.context.getColor(R.color.primary));
                        group.getChildAt(1).setBackgroundColor(0);
                        panel.fixedRotationControl.setEnabled(false);
                    } else {
                        panel.fixedRotationControl.setEnabled(true);
                        panel.animSpeedControl.setEnabled(false);
                        // check runs this listener again for the off button before it returns, so
                        // the off branch below disables the direction controls and highlights
                        // child 1 first. Only then are child 0's highlight cleared and the
                        // rotation reset.
                        group.check(R.id.outer_lines_rotation_off);
                        group.getChildAt(0).setBackgroundColor(0);
                        if (panel.outerLinesCallback != null) {
                            ((GenerateActivity) panel.outerLinesCallback).crosshairView.resetRotation();
                        }
                        // Style 3 and a cancelable dialog are set before show, which uses the
                        // activity's support fragment manager.
                        ResetDialog dialog = new ResetDialog();
                        FragmentManager fragmentManager = ((AppCompatActivity) panel.context).getSupportFragmentManager();
                        dialog.style = 3;
                        dialog.cancelable = true;
                        dialog.show(fragmentManager, "this");
                    }
                } else if (isChecked && checkedId == R.id.outer_lines_rotation_off) {
                    // The rotation is reset only while settings.isSecondaryEnabled(). In both cases the
                    // rotation controls end up disabled.
                    if (panel.settings.isSecondaryEnabled()) {
                        if (panel.outerLinesCallback != null) {
                            ((GenerateActivity) panel.outerLinesCallback).crosshairView.resetRotation();
                        }
                        group.getChildAt(0).setBackgroundColor(0);
                        button.setBackgroundColor(panel.context.getColor(R.color.primary));
                    } else {
                        // When settings.isSecondaryEnabled() is false, the rotation is not reset
                        // here; only child 1 is highlighted.
                        group.getChildAt(1).setBackgroundColor(panel.context.getColor(R.color.primary));
                    }
                    if (panel.directionControls != null) {
                        panel.directionControls.getChildAt(0).setEnabled(false);
                        panel.directionControls.getChildAt(1).setEnabled(false);
                        panel.directionControls.setEnabled(false);
                    }
                    // Both off paths end the same way: fixed rotation is enabled and the animation
                    // speed is disabled.
                    panel.fixedRotationControl.setEnabled(true);
                    panel.animSpeedControl.setEnabled(false);
                }
            }
        }
    }
}
