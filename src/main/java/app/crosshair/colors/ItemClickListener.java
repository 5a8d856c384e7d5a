/*
 * Handles taps for four kinds of owner, chosen by mode: 0 for BacklitColorAdapter rows, 1 for
 * CrosshairColorAdapter rows, 2 for a colour picker's ValueChooserHolder, and any other value for
 * a CarouselLayoutManager. owner must match mode or the cast fails. In the two adapter modes a tap
 * moves the selection, pushes the parsed colour into the colour model, notifies its listener if
 * set and saves the index to preferences.
 */
package app.crosshair.colors;

import android.graphics.Color;
import android.view.View;

import app.appselect.BacklitColorModel;
import app.appselect.CrosshairColorModel;
import app.bridge.TaggedHolder;
import app.colorpicker.ColorAdapter;
import app.colorpicker.ValueChooserHolder;
import app.common.CarouselBinding;
import colorpicker.ColorPickerDialog;

import z3.core.widget.crosshair.ui.carouselview.ui.manager.CarouselLayoutManager;
import z3.core.widget.crosshair.ui.carouselview.ui.widget.CarouselView;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final int position;
    public final Object owner;

    public ItemClickListener(int position, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                BacklitColorAdapter backlitColorAdapter = (BacklitColorAdapter) owner;
                int previousPosition = backlitColorAdapter.selectedPosition;
                // selectedPosition is set before notifying so both rebinding rows see the new
                // value: with 3 selected and 5 tapped, row 3 loses its border and row 5 gains it.
                backlitColorAdapter.selectedPosition = position;
                backlitColorAdapter.notifyItemChanged(previousPosition, 1);
                backlitColorAdapter.notifyItemChanged(backlitColorAdapter.selectedPosition, 1);
                int newColor = Color.parseColor(backlitColorAdapter.colors[backlitColorAdapter.selectedPosition]);
                BacklitColorModel backlitModel = (BacklitColorModel) backlitColorAdapter.colorCallback.target;
                backlitModel.backlitColor = newColor;
                TaggedHolder glowListener = backlitModel.listener;
                if (glowListener != null) {
                    // The backlit branch passes 2 with the colour and the crosshair branch passes
                    // 1.
                    glowListener.dispatchColor(newColor, 2);
                }
                // apply() writes the preference asynchronously, so the stored index can briefly
                // lag the field.
                backlitColorAdapter.settings.editor.putInt("selectedBacklitColorPosition", backlitColorAdapter.selectedPosition).apply();
                break;
            case 1:
                CrosshairColorAdapter crosshairColorAdapter = (CrosshairColorAdapter) owner;
                int previousSelection = crosshairColorAdapter.selectedPosition;
                crosshairColorAdapter.selectedPosition = position;
                crosshairColorAdapter.notifyItemChanged(previousSelection, 1);
                crosshairColorAdapter.notifyItemChanged(crosshairColorAdapter.selectedPosition, 1);
                int crosshairColor = Color.parseColor(crosshairColorAdapter.colors[crosshairColorAdapter.selectedPosition]);
                // Unlike the backlit branch, which reads colorCallback.target, this one reads
                // colorCallback.owner.
                CrosshairColorModel crosshairModel = (CrosshairColorModel) crosshairColorAdapter.colorCallback.owner;
                crosshairModel.crosshairColor = crosshairColor;
                TaggedHolder colorListener = crosshairModel.listener;
                if (colorListener != null) {
                    colorListener.dispatchColor(crosshairColor, 1);
                }
                crosshairColorAdapter.settings.editor.putInt("selectedCrosshairColorPosition", crosshairColorAdapter.selectedPosition).apply();
                break;
            case 2:
                ColorAdapter colorAdapter = ((ValueChooserHolder) owner).colorAdapter;
                // The picker list is refreshed only when the highlighted index actually changes.
                if (colorAdapter.selectedIndex != position) {
                    colorAdapter.selectedIndex = position;
                    colorAdapter.notifyDataSetChanged();
                }
                int color = colorAdapter.colors[position];
                ColorPickerDialog pickerDialog = (ColorPickerDialog) colorAdapter.host.dialog;
                int currentColor = pickerDialog.selectedColor;
                // Tapping the colour already chosen confirms it and closes the dialog; a first tap
                // on a new colour only selects it and, if showPreview is set, previews it.
                if (currentColor == color) {
                    pickerDialog.onColorSelected(currentColor);
                    pickerDialog.dismiss();
                } else {
                    pickerDialog.selectedColor = color;
                    if (pickerDialog.showPreview) {
                        pickerDialog.previewColor(color);
                    }
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) owner;
                CarouselBinding binding = carouselLayoutManager.carouselBinding;
                // Without a binding the tap does nothing; otherwise the selection moves, and the
                // carousel scrolls only when smoothScroll is enabled.
                if (binding != null) {
                    carouselLayoutManager.selectPosition(position);
                    CarouselView carouselView = (CarouselView) binding.carouselView;
                    if (carouselView.smoothScroll) {
                        carouselView.smoothScrollToPosition(position);
                    }
                }
        }
    }
}
