/*
 * Stand-in for the colour picker library's ColorPickerDialog: a dialog of preset colour swatches and a preview
 * panel. A click on a swatch goes through the click listener the library hands its preset adapter (kept as
 * presetAdapter); shadeContainer is the row of shade panels. Choosing tells the listener the colour.
 */
package colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorAdapter;
import app.colorpicker.ValueChooserHolder;

public class ColorPickerDialog extends DialogFragment {
    private static final int[] PRESETS = {Color.WHITE, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};

    public ColorPickerDialogListener listener;
    public int dialogId;
    public int selectedColor;
    public boolean showPreview = true;
    public View previewPanel;
    public ColorAdapter presetAdapter;
    public LinearLayout shadeContainer;

    public static ColorPickerDialogBuilder createBuilder() {
        return new ColorPickerDialogBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int size = Math.round(48 * inflater.getContext().getResources().getDisplayMetrics().density);
        previewPanel = new View(inflater.getContext());
        previewPanel.setBackgroundColor(selectedColor);
        root.addView(previewPanel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        ValueChooserHolder holder = new ValueChooserHolder();
        holder.dialog = this;
        holder.colorAdapter = new ColorAdapter(holder, PRESETS);
        RecyclerView swatches = new RecyclerView(inflater.getContext());
        swatches.setOrientation(LinearLayout.HORIZONTAL);
        swatches.setAdapter(holder.colorAdapter);
        root.addView(swatches);
        presetAdapter = holder.colorAdapter;
        return root;
    }

    public void previewColor(int color) {
        if (previewPanel != null) {
            previewPanel.setBackgroundColor(color);
        }
    }

    public void onColorSelected(int color) {
        if (listener != null) {
            listener.onColorSelected(dialogId, color);
        }
    }
}
