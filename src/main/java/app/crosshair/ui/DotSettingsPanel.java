package app.crosshair.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import java.util.ArrayList;

import app.crosshair.callback.DotCallback;
import app.crosshair.ui2.ColorPickerPanel;
import app.crosshair.view.DotType;
import app.crosshair.view.DotTypeItem;
import app.dispatch.DotColorDispatcher;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.ui.ManualSelectSpinner;

/**
 * Holds the Dot tab views: the on/off toggle, the type-selector spinner, the
 * size / line width / opacity sliders and the color picker. The values shown
 * are read from the bound {@link CustomCrosshair}.
 */
public final class DotSettingsPanel {

    public final Context context;
    public final DotCallback dotCallback;
    public final CustomCrosshair crosshair;

    // ── Dot tab ────────────────────────────────────────────────────────────
    public FrameLayout dotContainer;
    public LayoutInflater layoutInflater;
    public MaterialButtonToggleGroup dotToggleGroup;
    public ManualSelectSpinner dotTypeSpinner;

    public Slider dotLineWidthSlider;
    public TextView dotLineWidthLabel;
    public Slider dotSizeSlider;
    public TextView dotSizeLabel;
    public Slider dotOpacitySlider;
    public TextView dotOpacityLabel;

    public final ArrayList<DotTypeItem> dotTypes = new ArrayList<>();
    public final SliderChangeListener sliderListener = new SliderChangeListener(this, 0);
    public DotType selectedDotType;

    /**
     * Color picker for the dot. Built in {@link #bindDotSettings()}
     * and added to {@link #dotContainer}.
     */
    public ColorPickerPanel dotColorPanel = null;
    public final ToggleGroupListener toggleListener = new ToggleGroupListener(this, 0);

    public DotSettingsPanel(Context context, DotCallback dotCallback, CustomCrosshair crosshair) {
        this.context = context;
        this.dotCallback = dotCallback;
        this.crosshair = crosshair;
    }

    // ── Logic ──────────────────────────────────────────────────────────────

    /** Position of the given dot type in {@link #dotTypes}, or 0 when it is not listed. */
    public int indexOfDotType(DotType dotType) {
        for (int i = 0; i < dotTypes.size(); i++) {
            // Compared with ==, so only the identical DotType instance matches.
            if (dotTypes.get(i).dotType == dotType) return i;
        }
        // Falling back to 0 means an unlisted type, or an empty dotTypes, selects the first
        // spinner position.
        return 0;
    }

    // ── Bind / inflate ─────────────────────────────────────────────────────

    /**
     * Push every dot setting from the bound {@link CustomCrosshair} into
     * the views, then create the color picker and add it to the container.
     */
    public void bindDotSettings() {
        if (dotToggleGroup != null) {
            // With no bound crosshair the dot counts as off.
            boolean on = crosshair != null && crosshair.dotEnabled;
            dotToggleGroup.check(on ? R.id.dot_on : R.id.dot_off);
        }
        if (dotTypeSpinner != null) {
            boolean on = crosshair != null && crosshair.dotEnabled;
            // The type spinner is usable only while the dot is on.
            dotTypeSpinner.setEnabled(on);
            selectedDotType = DotTypeItem.fromName(crosshair != null ? crosshair.dotType : "SQUARE_FILLED");
            dotTypeSpinner.setSelection(indexOfDotType(selectedDotType));
        }

        // Defaults with no crosshair: size 0, line width 2, opacity 255. Type falls back to
        // "SQUARE_FILLED".
        if (dotSizeSlider != null) dotSizeSlider.setValue(crosshair != null ? crosshair.dotSize : 0F);
        if (dotLineWidthSlider != null) dotLineWidthSlider.setValue(crosshair != null ? crosshair.dotLineWidth : 2F);
        if (dotOpacitySlider != null) dotOpacitySlider.setValue(crosshair != null ? crosshair.dotOpacity : 255F);

        // Color picker for the dot.
        dotColorPanel = new ColorPickerPanel(
            context,
            context.getString(R.string.dot_color),
            new DotColorDispatcher(this)
        );
        // dotContainer and layoutInflater are not null-checked here, unlike the views above, so
        // both must be set before binding. The picker of an earlier bind is replaced.
        dotContainer.removeAllViews();
        dotContainer.addView(dotColorPanel.inflate(layoutInflater));
    }
}
