package app.appselect;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;

import app.bridge.TaggedHolder;
import app.crosshair.colors.CrosshairColorAdapter;
import z3.core.widget.crosshair.CrosshairSettings;

/**
 * The crosshair colour page of the colour sheet: its views, the crosshair preview it colours (bitmap), the
 * ambient level (ambientLevel), the default palette (paletteColors) and the link to the BASIC tab (listener).
 */
public final class CrosshairColorModel {
    public AppCompatActivity activity;
    public Bitmap bitmap;
    public float ambientLevel;
    public TaggedHolder listener;
    public CrosshairSettings settings;
    public Slider slider;
    public LinearLayout colorsLayout;
    public MaterialButtonToggleGroup paletteToggle;
    public MaterialButton defaultPaletteButton;
    public MaterialButton customPaletteButton;
    public MaterialButton resetButton;
    public CrosshairColorAdapter adapter;
    public String[] paletteColors;
    public int crosshairColor;
}
