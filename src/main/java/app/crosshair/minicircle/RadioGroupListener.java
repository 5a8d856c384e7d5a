/*
 * Handles selection changes in two radio groups of the mini-circle screen, chosen by mode: mode 0
 * drives the circle image group and any other mode drives the circle color group. Each branch
 * updates segmentedCircleView and saves the choice through crosshairSettings.editor, storing the
 * checked button id itself as the option. Locked choices, custom color and custom image, are
 * refused by checking a fallback button. That check re-enters this listener with the fallback id,
 * which then applies and saves the fallback.
 */
package app.crosshair.minicircle;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import bitmap.BitmapUtils;

import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.R;

public final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * A value of 0 selects the image-group handling; any other value selects the color group.
     */
    public final int mode;
    public final FloatingMiniCircleActivity activity;
    /**
     * In color mode this must be the RadioGroup, because the locked custom-color branch casts it.
     * In image mode it is only enabled or disabled.
     */
    public final LinearLayout layout;

    public RadioGroupListener(
            FloatingMiniCircleActivity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any mode other than 0 handles the circle color group
        if (mode != 0) {
            // Fixed color resets both the view and the stored selected_circle_color to
            // startButtonIdle. A later switch to custom color therefore starts from
            // startButtonIdle, not from an earlier pick.
            if (checkedId == R.id.fixedColor) {
                activity.segmentedCircleView.setSegmentRandomColor(false);
                activity.crosshairSettings
                        .editor
                        .putBoolean("is_random_circle_color", false)
                        .apply();
                activity.segmentedCircleView
                        .setSegmentColor(
                                ContextCompat.getColor(
                                        activity, R.color.startButtonIdle));
                activity.crosshairSettings
                        .editor
                        .putInt(
                                "selected_circle_color",
                                activity.getColor(R.color.startButtonIdle))
                        .apply();
                // The checked id is stored as the mode; the locked custom branch reads it back and
                // passes it straight to check().
                activity.crosshairSettings
                        .editor
                        .putInt("circle_color_mode", checkedId)
                        .apply();
                return;
            }

            // Random color leaves selected_circle_color as it is, so switching to custom
            // afterwards restores the last saved color.
            if (checkedId == R.id.randomColor) {
                activity.segmentedCircleView.setSegmentRandomColor(true);
                activity.crosshairSettings
                        .editor
                        .putBoolean("is_random_circle_color", true)
                        .apply();
                activity.crosshairSettings
                        .editor
                        .putInt("circle_color_mode", checkedId)
                        .apply();
                return;
            }

            if (checkedId == R.id.customColor) {
                // When locked, the group is reverted to the saved mode, or to R.id.fixedColor if none
                // is saved. check() calls this listener again with that id, which reapplies that
                // mode. In this mode, layout must be the RadioGroup itself.
                if (activity.crosshairSettings.isUnlocked()) {
                    activity.segmentedCircleView.setSegmentRandomColor(false);
                    activity.crosshairSettings
                            .editor
                            .putBoolean("is_random_circle_color", false)
                            .apply();
                    // When no color was ever saved, such as custom being chosen first on a fresh
                    // install, the color falls back to black.
                    activity.selectedColor =
                            activity.crosshairSettings
                                    .preferences
                                    .getInt(
                                            "selected_circle_color",
                                            ContextCompat.getColor(
                                                    activity, android.R.color.black));
                    activity.segmentedCircleView
                            .setSegmentColor(activity.selectedColor);
                    activity.crosshairSettings
                            .editor
                            .putInt("circle_color_mode", checkedId)
                            .apply();

                } else {
                    // Restore the saved color mode
                    ((RadioGroup) layout)
                            .check(
                                    activity.crosshairSettings
                                            .preferences
                                            .getInt(
                                                    "circle_color_mode",
                                                    R.id.fixedColor));
                    activity.showLockedMessage();
                }
                return;
            }
        }
        // Mode 0 handles the circle image group
        if (mode == 0) {
            if (checkedId == R.id.defaultImage) {
                // The layout is disabled while the default image is chosen and enabled again in
                // the unlocked custom branch.
                layout.setEnabled(false);
                Resources resources = activity.getResources();
                // The bundled crosshair_circle drawable is converted to a bitmap and kept on the
                // activity as well as handed to the view.
                activity.circleImageBitmap =
                        BitmapUtils.toBitmap(
                                ResourcesCompat.getDrawable(
                                        resources, R.drawable.crosshair_circle, null));
                activity.segmentedCircleView
                        .setCircleImageBitmap(activity.circleImageBitmap);
                // The dimmed preview (alpha 0.4) marks the default image; the custom branch sets
                // full opacity 1.
                activity.imagePreview.setAlpha(0.4f);
                activity.crosshairSettings
                        .editor
                        .putInt("selected_image_option", checkedId)
                        .apply();
                return;
            } else {
                // Any other id is ignored here, including the -1 a RadioGroup reports when its
                // selection is cleared.
                if (checkedId != R.id.customImage) {
                    return;
                }
                if (activity.crosshairSettings.isUnlocked()) {
                    layout.setEnabled(true);
                    // Restore the previously selected image if it exists
                    String encodedImage =
                            activity.crosshairSettings
                                    .preferences
                                    .getString("circle_image_bitmap", "");
                    // The empty default means no custom image was stored yet. The option is then
                    // saved as defaultImage while the custom button stays checked, and the view
                    // keeps its current bitmap.
                    if (!encodedImage.isEmpty()) {
                        Bitmap restoredBitmap;
                        try {
                            // Decode the Base64 string to a byte array
                            byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
                            restoredBitmap =
                                    BitmapFactory.decodeByteArray(
                                            byteArray, 0, byteArray.length);
                        } catch (Exception e) {
                            // Handle any errors that occur during decoding
                            e.printStackTrace();
                            Bundle bundle = new Bundle();
                            bundle.putString(
                                    "FloatingMiniCircleActivity",
                                    "encode segmentedCircleView");
                            // The decode failure is recorded as a Base64Failed analytics event,
                            // and the view receives BitmapUtils.defaultBitmap() instead.
                            activity.analytics.logEvent("Base64Failed", bundle);
                            restoredBitmap = BitmapUtils.defaultBitmap();
                        }
                        activity.segmentedCircleView.setCircleImageBitmap(restoredBitmap);
                        activity.crosshairSettings
                                .editor
                                .putInt("selected_image_option", checkedId)
                                .apply();
                    } else {
                        activity.crosshairSettings
                                .editor
                                .putInt("selected_image_option", R.id.defaultImage)
                                .apply();
                    }
                    activity.imagePreview.setAlpha(1f);
                } else {
                    // Fall back to the default image
                    group.check(R.id.defaultImage);
                    activity.showLockedMessage();
                }
                return;
            }
        }
    }
}
