/*
 * Handles the control panel's buttons in one listener. It tells the D-pad and colour buttons apart
 * by view id, and the centre, minus, plus and reset views passed in by identity. The position
 * lives in the shared preferences as x and y. Each move writes them, then asks the overlay to
 * reposition and refresh its coordinate text. The offset is both the D-pad's step and the number
 * shown between minus and plus.
 */
package app.overlay;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.ui.indicatorSeekbar.IndicatorSeekBar;

/**
 * The control panel's buttons: the D-pad moves the crosshair by the offset (the centre puts it back in the
 * middle), minus and plus change the offset, reset puts opacity, size and rotation back to their defaults,
 * and the colour buttons recolour the crosshair. Each change is stored.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final CrosshairOverlay overlay;
    private final ImageView centerImage;
    private final ImageView decreaseButton;
    private final TextView countText;
    private final ImageView increaseButton;
    private final ImageView resetButton;
    private final IndicatorSeekBar opacitySeekBar;
    private final IndicatorSeekBar sizeSeekBar;
    private final IndicatorSeekBar rotationSeekBar;

    public ButtonClickListener(CrosshairOverlay overlay, ImageView centerImage, ImageView decreaseButton, TextView countText,
            ImageView increaseButton, ImageView resetButton, IndicatorSeekBar opacitySeekBar, IndicatorSeekBar sizeSeekBar,
            IndicatorSeekBar rotationSeekBar) {
        this.overlay = overlay;
        this.centerImage = centerImage;
        this.decreaseButton = decreaseButton;
        this.countText = countText;
        this.increaseButton = increaseButton;
        this.resetButton = resetButton;
        this.opacitySeekBar = opacitySeekBar;
        this.sizeSeekBar = sizeSeekBar;
        this.rotationSeekBar = rotationSeekBar;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The stored position is read on every click, so each move builds on the last saved point;
        // 0, 0 is the centre.
        float x = overlay.settings.preferences.getFloat("x", 0f);
        float y = overlay.settings.preferences.getFloat("y", 0f);
        if (id == R.id.upImage) {
            // Screen y grows downwards, so up subtracts the offset: at y 40 with offset 5, up
            // stores 35.
            move(x, y - overlay.offset);
        } else if (id == R.id.downImage) {
            move(x, y + overlay.offset);
        } else if (id == R.id.leftArrow) {
            move(x - overlay.offset, y);
        } else if (id == R.id.rightArrow) {
            move(x + overlay.offset, y);
        } else if (view == centerImage) {
            move(0f, 0f);
        } else if (view == decreaseButton || view == increaseButton) {
            // Clamped at 1 so the step never reaches zero or goes negative: offset 1 with minus
            // stays 1, and offset 3 with plus becomes 4.
            overlay.offset = Math.max(1, overlay.offset + (view == increaseButton ? 1 : -1));
            overlay.settings.editor.putInt("offset", overlay.offset).apply();
            countText.setText(String.valueOf(overlay.offset));
        } else if (view == resetButton) {
            // Setting the three bars' progress is the whole reset; this branch writes no
            // preference itself.
            opacitySeekBar.setProgress(1f);
            sizeSeekBar.setProgress(10f);
            rotationSeekBar.setProgress(0f);
        } else {
            // Any other view goes to recolour, which returns without a change for an id it does
            // not know.
            recolour(id);
        }
    }

    private void move(float x, float y) {
        overlay.settings.editor.putFloat("x", x).putFloat("y", y).apply();
        // The write comes first, and apply() updates the in-memory preferences at once, so a read
        // of x and y after it sees the new point.
        overlay.updatePosition(overlay.service.orientation);
        overlay.updateCoordinatesText();
    }

    private void recolour(int id) {
        int color;
        if (id == R.id.blueButton) {
            color = Color.parseColor("#2196F3");
        } else if (id == R.id.redButton) {
            color = Color.parseColor("#F44336");
        } else if (id == R.id.purpleButton) {
            color = Color.parseColor("#9C27B0");
        } else if (id == R.id.greenButton) {
            color = Color.parseColor("#4CAF50");
        } else if (id == R.id.yellowButton) {
            color = Color.parseColor("#FFEB3B");
        } else {
            return;
        }
        // The colour is stored even when no crosshair view exists.
        if (overlay.service.crosshairView != null) {
            overlay.service.crosshairView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        overlay.settings.editor.putInt("crossHairColor", color).apply();
    }
}
