/*
 * Builds the mini-circle settings screen in onCreate. Each stored value is read from the shared
 * CrosshairSettings preferences, shown on its control and applied to the SegmentedCircleView
 * preview, and each control gets a listener that is handed this activity. showColor,
 * colorTypePopupMenu and showLockedMessage are public, so code outside the class can call them.
 * onActivityResult handles the gallery pick: it decodes the image, stores it and the custom
 * option, then updates the preview and the option group.
 */
package z3.core.widget.crosshair.activity.settings.floating;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.colors.ColorLabels;
import app.crosshair.ui.SliderChangeListener;
import app.crosshair.minicircle.ButtonClickListener;
import app.crosshair.minicircle.ColorMenuListener;
import app.crosshair.minicircle.CompoundCheckListener;
import app.crosshair.minicircle.RadioGroupListener;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.generator.utils.SegmentedCircleView;

/**
 * Settings of the overlay's mini circle: a preview, its sliders, the image and colour options and the two
 * rotation boxes. Each change is stored at once for CrosshairOverlay; the custom image and colour are for
 * premium users only.
 */
public class FloatingMiniCircleActivity extends AppCompatActivity {
    /**
     * The same singleton object as crosshairSettings; both fields are set from one getInstance
     * call.
     */
    public CrosshairSettings settings;
    public CrosshairSettings crosshairSettings;
    public FirebaseAnalytics analytics;
    public SegmentedCircleView segmentedCircleView;
    public TextView colorNameText;
    public TextView colorHexText;
    public MaterialCardView colorCard;
    public ImageView imagePreview;
    /**
     * The circle colour shown by showColor, read from "selected_circle_color" with black as the
     * default.
     */
    public int selectedColor;
    /**
     * Null until a gallery pick decodes; then it holds the last picked image.
     */
    public Bitmap circleImageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrosshairSettings.getInstance();
        crosshairSettings = settings;
        analytics = FirebaseAnalytics.getInstance(this);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_floating_mini_circle);
        segmentedCircleView = findViewById(R.id.segmentedCircle);
        colorNameText = findViewById(R.id.colorNameText);
        colorHexText = findViewById(R.id.colorHexText);
        colorCard = findViewById(R.id.colorCard);
        imagePreview = findViewById(R.id.imagePreview);
        // Turns on image drawing in the preview, so the default or custom image shows inside the
        // circle.
        segmentedCircleView.setEnableCircleImage(true);

        // One listener object is added to all five sliders.
        SliderChangeListener sliderListener = new SliderChangeListener(this, 7);
        // Stored defaults: opacity 255, radius 18, line count 6, read with getInt. Width 2 and gap
        // 1 are read with getFloat, and a getter of the wrong type for a stored key throws
        // ClassCastException.
        bindSlider(R.id.opacity_slider, settings.preferences.getInt("segmented_circle_opacity", 255), sliderListener);
        bindSlider(R.id.radius_slider, settings.preferences.getInt("segmented_circle_radius", 18), sliderListener);
        bindSlider(R.id.width_slider, settings.preferences.getFloat("segmented_circle_width", 2f), sliderListener);
        bindSlider(R.id.gap_slider, settings.preferences.getFloat("segmented_circle_gap", 1f), sliderListener);
        bindSlider(R.id.count_slider, settings.preferences.getInt("segmented_line_count", 6), sliderListener);

        CheckBox circleRotation = findViewById(R.id.circleRotationCheckBox);
        CheckBox imageRotation = findViewById(R.id.imageRotationCheckBox);
        // setChecked runs before any listener is attached, so it fires nothing; the preview is
        // therefore set by hand just below.
        circleRotation.setChecked(settings.preferences.getBoolean("segmented_circle_rotation", false));
        imageRotation.setChecked(settings.preferences.getBoolean("segmented_circle_image_rotation", false));
        // The image box is only usable when circle rotation is on. For example, a stored false for
        // circle rotation greys it out even if image rotation was stored as true.
        imageRotation.setEnabled(circleRotation.isChecked());
        segmentedCircleView.setRotationAnimation(circleRotation.isChecked());
        segmentedCircleView.setRotateImageEnabled(imageRotation.isChecked());
        // The image box depends on the circle box, which the listener enables and disables.
        CompoundCheckListener checkListener = new CompoundCheckListener(this, imageRotation, circleRotation);
        circleRotation.setOnCheckedChangeListener(checkListener);
        imageRotation.setOnCheckedChangeListener(checkListener);

        RadioGroup colorModeGroup = findViewById(R.id.colorModeGroup);
        colorModeGroup.setOnCheckedChangeListener(new RadioGroupListener(this, colorModeGroup, 1));
        // The listener is attached first so that check applies the stored mode through it;
        // fixedColor is the default.
        colorModeGroup.check(settings.preferences.getInt("circle_color_mode", R.id.fixedColor));
        // Read after the mode is applied: the fixed mode stores its colour.
        selectedColor = settings.preferences.getInt("selected_circle_color", getColor(android.R.color.black));
        showColor();

        LinearLayout customImageLayout = findViewById(R.id.customImageLayout);
        RadioGroup imageGroup = findViewById(R.id.imageOptionGroup);
        // The image option listener gets the custom image layout rather than the group.
        imageGroup.setOnCheckedChangeListener(new RadioGroupListener(this, customImageLayout, 0));
        imageGroup.check(settings.preferences.getInt("selected_image_option", R.id.defaultImage));

        // Locked users get the locked message from the custom image and colour controls.
        boolean unlocked = settings.isUnlocked();
        findViewById(R.id.pickImageButton).setOnClickListener(new ButtonClickListener(this, unlocked ? 0 : 1));
        // The colour name opens the colour choice when unlocked, so it shares the same locked
        // handling as the two pick buttons.
        colorNameText.setOnClickListener(new ButtonClickListener(this, unlocked ? 2 : 1));
        findViewById(R.id.pickColorButton).setOnClickListener(new ButtonClickListener(this, unlocked ? 3 : 1));
    }

    /** Shows the stored value on the slider (within its range) and applies it to the preview. */
    private void bindSlider(int id, float value, SliderChangeListener listener) {
        Slider slider = findViewById(id);
        // Clamps the stored value into the slider's range. For example, with a range of 0 to 100 a
        // stored 255 becomes 100. The Material slider throws when its value lies outside its
        // range.
        slider.setValue(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
        // The listener is added after setValue, so setValue does not reach it.
        slider.addOnChangeListener(listener);
        // Calls the listener once by hand with fromUser false, so the preview takes the stored
        // value at start.
        listener.onValueChange(slider, slider.getValue(), false);
    }

    /** Shows the selected colour in the labels and the card. */
    public void showColor() {
        colorNameText.setText(ColorLabels.colorName(selectedColor, this));
        colorHexText.setText(ColorLabels.toHexString(selectedColor));
        colorCard.setCardBackgroundColor(selectedColor);
    }

    /**
     * A short toast with the pro-only message.
     */
    public void showLockedMessage() {
        Toast.makeText(this, R.string.feature_needs_pro, Toast.LENGTH_SHORT).show();
    }

    /** The colour popup under the colour name; a picked colour goes to ColorMenuListener. */
    public void colorTypePopupMenu(TextView anchor) {
        // The popup is anchored to the given view and built from the circle_colors menu.
        PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.inflate(R.menu.circle_colors);
        popupMenu.setOnMenuItemClickListener(new ColorMenuListener(this));
        popupMenu.show();
    }

    /** The gallery pick (request 1): the image becomes the custom circle image, stored as Base64 PNG. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result with no Uri.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap;
        // try-with-resources closes the stream. A missing file throws and is turned into a null
        // bitmap; a stream that is not an image also decodes to null.
        try (InputStream input = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Base64.DEFAULT inserts line breaks into the stored text. The image and the option are
        // saved by two separate apply calls.
        settings.editor.putString("circle_image_bitmap", Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)).apply();
        settings.editor.putInt("selected_image_option", R.id.customImage).apply();
        circleImageBitmap = bitmap;
        imagePreview.setImageBitmap(bitmap);
        // Shows the preview at full opacity.
        imagePreview.setAlpha(1f);
        // Hands the new image to the circle preview as well as to the image preview.
        segmentedCircleView.setCircleImageBitmap(bitmap);
        ((RadioGroup) findViewById(R.id.imageOptionGroup)).check(R.id.customImage);
    }
}
