/*
 * Drives the mini-circle settings screen and checks what its sliders, radio groups, check boxes
 * and pickers write to the shared CrosshairSettings preferences. Each test opens a fresh screen
 * through open(). The pro tests call setSubscribed(true) and seed preferences before opening, so
 * the screen starts from that state. The free test checks that every pro-only choice falls back to
 * its free value with a toast. The last test feeds a stub image stream and a result intent to
 * follow the gallery, popup and colour picker paths through to storage.
 */
package z3.core.widget.crosshair.activity.settings.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.google.android.material.slider.Slider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class FloatingMiniCircleTest {

    /**
     * Reaches the screen as a user does, through the main drawer, then Settings, then the
     * mini-circle entry; the activity comes back set up and visible.
     */
    private FloatingMiniCircleActivity open() {
        return SettingsPath.open(FloatingMiniCircleActivity.class, R.id.miniCircleSettings);
    }

    @Test
    public void slidersShapeTheCircleAndAreStoredForTheOverlay() {
        FloatingMiniCircleActivity activity = open();
        CrosshairSettings settings = CrosshairSettings.getInstance();
        // Opacity already holds 255 right after opening, before any slider moves; the 0 fallback
        // would make this fail if the key had never been written.
        assertEquals(255, settings.preferences.getInt("segmented_circle_opacity", 0));

        ((Slider) activity.findViewById(R.id.radius_slider)).setValue(30);
        ((Slider) activity.findViewById(R.id.width_slider)).setValue(4);
        ((Slider) activity.findViewById(R.id.gap_slider)).setValue(10);
        ((Slider) activity.findViewById(R.id.count_slider)).setValue(8);

        // Each slider writes through as soon as its value is set. Radius and count are stored as
        // ints, and width and gap as floats, so each key must be read with the matching getter;
        // SharedPreferences throws ClassCastException on a type mismatch.
        assertEquals(30, settings.preferences.getInt("segmented_circle_radius", 0));
        assertEquals(4f, settings.preferences.getFloat("segmented_circle_width", 0), 0f);
        assertEquals(10f, settings.preferences.getFloat("segmented_circle_gap", 0), 0f);
        assertEquals(8, settings.preferences.getInt("segmented_line_count", 0));
    }

    @Test
    public void anUnpaidUserKeepsTheFreeColourImageAndRotation() {
        FloatingMiniCircleActivity activity = open();
        RadioGroup colors = activity.findViewById(R.id.colorModeGroup);
        RadioGroup images = activity.findViewById(R.id.imageOptionGroup);
        CheckBox rotation = activity.findViewById(R.id.circleRotationCheckBox);
        // The free colour shows as #1E88E5 before anything is touched.
        assertEquals("#1E88E5", activity.colorHexText.getText().toString());

        // Each pro-only control is tried once as a free user: both radio groups, the rotation box
        // and the image picker button.
        colors.check(R.id.customColor);
        images.check(R.id.customImage);
        rotation.performClick();
        activity.findViewById(R.id.pickImageButton).performClick();

        // No gallery intent is started, and each control is back at its free choice both on screen
        // and in preferences; the needs-pro toast is the only feedback.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.id.fixedColor, colors.getCheckedRadioButtonId());
        assertEquals(R.id.defaultImage, images.getCheckedRadioButtonId());
        assertFalse(rotation.isChecked());
        CrosshairSettings settings = CrosshairSettings.getInstance();
        assertEquals(R.id.fixedColor, settings.preferences.getInt("circle_color_mode", 0));
        assertEquals(R.id.defaultImage, settings.preferences.getInt("selected_image_option", 0));
        assertFalse(settings.preferences.getBoolean("segmented_circle_rotation", false));
        assertEquals(activity.getString(R.string.feature_needs_pro), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aProUserStoresTheCustomColourImageAndRotation() {
        CrosshairSettings settings = CrosshairSettings.getInstance();
        // The subscription flag and the seeded values are set before open(), so the screen is
        // built for a pro user with a stored image and colour.
        settings.setSubscribed(true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 4x4 PNG encoded as Base64 gives customImage a stored bitmap to load, and the green
        // colour gives customColor a stored value. The random mode is selected so the change away
        // from it can be seen.
        settings.editor.putString("circle_image_bitmap", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT))
                .putInt("selected_circle_color", 0xFF00FF00).putInt("circle_color_mode", R.id.randomColor).apply();
        FloatingMiniCircleActivity activity = open();
        RadioGroup colors = activity.findViewById(R.id.colorModeGroup);
        RadioGroup images = activity.findViewById(R.id.imageOptionGroup);
        CheckBox rotation = activity.findViewById(R.id.circleRotationCheckBox);
        CheckBox imageRotation = activity.findViewById(R.id.imageRotationCheckBox);

        // Opening with randomColor stored as the mode leaves the random flag set before any click.
        assertTrue(settings.preferences.getBoolean("is_random_circle_color", false));
        colors.check(R.id.customColor);
        images.check(R.id.customImage);
        rotation.performClick();

        // Switching to customColor picks up the stored 0xFF00FF00 as selectedColor and clears the
        // random flag. Checking circle rotation enables the image-rotation box.
        assertEquals(0xFF00FF00, activity.selectedColor);
        assertFalse(settings.preferences.getBoolean("is_random_circle_color", true));
        assertEquals(R.id.customColor, settings.preferences.getInt("circle_color_mode", 0));
        assertEquals(R.id.customImage, settings.preferences.getInt("selected_image_option", 0));
        assertTrue(settings.preferences.getBoolean("segmented_circle_rotation", false));
        assertTrue(imageRotation.isEnabled());
    }

    @Test
    public void aProUserPicksTheImageFromTheGalleryAndTheColourFromThePopupAndThePicker() {
        CrosshairSettings settings = CrosshairSettings.getInstance();
        settings.setSubscribed(true);
        FloatingMiniCircleActivity activity = open();

        // For a pro user the pick button starts an ACTION_PICK for a result, not the toast.
        activity.findViewById(R.id.pickImageButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/7");
        // The PNG stream is registered for the content Uri so that the content resolver can open
        // it when the result arrives.
        shadowOf(activity.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        // Delivering RESULT_OK with that Uri makes the screen store the image as a non-empty
        // string and switch the option to customImage.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertFalse(settings.preferences.getString("circle_image_bitmap", "").isEmpty());
        assertEquals(R.id.customImage, settings.preferences.getInt("selected_image_option", 0));

        // Tapping the colour name opens a popup; the listener is called directly with item index
        // 1, which stores 0xFF4CAF50.
        activity.colorNameText.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(1));
        assertEquals(0xFF4CAF50, settings.preferences.getInt("selected_circle_color", 0));

        activity.findViewById(R.id.pickColorButton).performClick();
        // The picker dialog's content root has a background view first, tinted startButtonIdle,
        // then a row whose second child is the red swatch.
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        assertEquals(activity.getColor(R.color.startButtonIdle), ((ColorDrawable) root.getChildAt(0).getBackground()).getColor());
        View red = ((ViewGroup) root.getChildAt(1)).getChildAt(1);
        // After two clicks on the red swatch, Color.RED is stored and #FF0000 is shown.
        red.performClick();
        red.performClick();
        assertEquals(Color.RED, settings.preferences.getInt("selected_circle_color", 0));
        assertEquals("#FF0000", activity.colorHexText.getText().toString());
    }
}
