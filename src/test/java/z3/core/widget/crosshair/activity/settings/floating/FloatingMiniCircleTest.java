package z3.core.widget.crosshair.activity.settings.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

@RunWith(RobolectricTestRunner.class)
public class FloatingMiniCircleTest {

    private FloatingMiniCircleActivity open() {
        return Robolectric.buildActivity(FloatingMiniCircleActivity.class).setup().get();
    }

    @Test
    public void anUnpaidUserKeepsTheFreeColourImageAndRotation() {
        FloatingMiniCircleActivity activity = open();
        RadioGroup colors = activity.findViewById(R.id.colorModeGroup);
        RadioGroup images = activity.findViewById(R.id.imageOptionGroup);
        CheckBox rotation = activity.findViewById(R.id.circleRotationCheckBox);

        colors.check(R.id.customColor);
        images.check(R.id.customImage);
        rotation.performClick();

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
        settings.setSubscribed(true);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        settings.editor.putString("circle_image_bitmap", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT))
                .putInt("selected_circle_color", 0xFF00FF00).putInt("circle_color_mode", R.id.randomColor).apply();
        FloatingMiniCircleActivity activity = open();
        RadioGroup colors = activity.findViewById(R.id.colorModeGroup);
        RadioGroup images = activity.findViewById(R.id.imageOptionGroup);
        CheckBox rotation = activity.findViewById(R.id.circleRotationCheckBox);
        CheckBox imageRotation = activity.findViewById(R.id.imageRotationCheckBox);

        assertTrue(settings.preferences.getBoolean("is_random_circle_color", false));
        colors.check(R.id.customColor);
        images.check(R.id.customImage);
        rotation.performClick();

        assertEquals(0xFF00FF00, activity.selectedColor);
        assertFalse(settings.preferences.getBoolean("is_random_circle_color", true));
        assertEquals(R.id.customColor, settings.preferences.getInt("circle_color_mode", 0));
        assertEquals(R.id.customImage, settings.preferences.getInt("selected_image_option", 0));
        assertTrue(settings.preferences.getBoolean("segmented_circle_rotation", false));
        assertTrue(imageRotation.isEnabled());
    }
}
