/*
 * Stand-in for the colour picker library's ColorPickerDialog: a dialog of preset colour swatches and a preview
 * panel, and a row of shades of the chosen colour. A click on a swatch goes through the click listener the
 * library hands its preset adapter (kept as presetAdapter); a shade's click goes through the app's
 * ItemClickListener (the library's shade click, type 3): it marks that shade, and a second click on it chooses
 * it. Choosing tells the listener the colour.
 */
package colorpicker;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.ColorAdapter;
import app.colorpicker.ValueChooserHolder;
import app.crosshair.adapter.ItemClickListener;
import com.github.colorpicker.ColorPanelView;
import z3.core.widget.crosshair.R;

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
        shadeContainer = new LinearLayout(inflater.getContext());
        for (float shade : new float[]{0.4f, 0.7f, 1f}) {
            FrameLayout cell = new FrameLayout(inflater.getContext());
            ColorPanelView panel = new ColorPanelView(inflater.getContext());
            panel.setId(R.id.color_panel);
            panel.setColor(Color.rgb((int) (Color.red(selectedColor) * shade), (int) (Color.green(selectedColor) * shade),
                    (int) (Color.blue(selectedColor) * shade)));
            panel.setOnClickListener(new ItemClickListener(3, this, panel));
            ImageView checkmark = new ImageView(inflater.getContext());
            checkmark.setId(R.id.color_checkmark);
            cell.addView(panel, new FrameLayout.LayoutParams(size, size));
            cell.addView(checkmark, new FrameLayout.LayoutParams(size, size));
            shadeContainer.addView(cell);
        }
        root.addView(shadeContainer);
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
