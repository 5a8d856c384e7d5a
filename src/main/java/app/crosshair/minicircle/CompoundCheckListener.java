/*
 * Reacts to the two rotation checkboxes of the mini-circle screen. While crosshairSettings reports
 * unlocked, the changed box's state is saved under its own preference key and applied to
 * segmentedCircleView. When locked, both boxes are unchecked, rotationCheckBox is disabled and the
 * locked message is shown, so neither rotation option can be turned on.
 */
package app.crosshair.minicircle;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.R;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FloatingMiniCircleActivity activity;
    public final CheckBox rotationCheckBox;
    public final CheckBox imageRotationCheckBox;

    public CompoundCheckListener(
            FloatingMiniCircleActivity activity,
            CheckBox rotationCheckBox,
            CheckBox imageRotationCheckBox) {
        this.activity = activity;
        this.rotationCheckBox = rotationCheckBox;
        this.imageRotationCheckBox = imageRotationCheckBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.crosshairSettings.isUnlocked()) {
            if (buttonView.getId() == R.id.circleRotationCheckBox) {
                // Here buttonView.isChecked() equals isChecked, so the saved value and the applied
                // value agree.
                activity.crosshairSettings
                        .editor
                        .putBoolean(
                                "segmented_circle_rotation",
                                buttonView.isChecked())
                        .apply();
                activity.segmentedCircleView.setRotationAnimation(isChecked);
                // rotationCheckBox follows the new rotation state, so it is disabled as soon as
                // rotation is turned off.
                rotationCheckBox.setEnabled(isChecked);
            } else if (buttonView.getId() == R.id.imageRotationCheckBox) {
                activity.crosshairSettings
                        .editor
                        .putBoolean(
                                "segmented_circle_image_rotation",
                                buttonView.isChecked())
                        .apply();
                // The image-rotation setting is saved and applied without touching the enabled
                // state of either box.
                activity.segmentedCircleView.setRotateImageEnabled(isChecked);
            }
        } else {
            // If this listener is also attached to these boxes, unchecking a checked box calls it
            // again; it is still locked then, so that call repeats these same resets.
            imageRotationCheckBox.setChecked(false);
            rotationCheckBox.setChecked(false);
            rotationCheckBox.setEnabled(false);
            activity.showLockedMessage();
        }
    }
}
