package app.appselect;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.slider.Slider;

import app.bridge.TaggedHolder;
import app.crosshair.colors.BacklitColorAdapter;
import app.ui.AppController;
import z3.core.widget.crosshair.CrosshairSettings;

/**
 * The backlit page of the colour sheet: the glow's radius and colour, their views, the premium offer shown
 * while the glow is locked (controller) and the link to the BASIC tab (listener).
 */
public final class BacklitColorModel {
    public AppCompatActivity activity;
    public TaggedHolder listener;
    public CrosshairSettings settings;
    public Slider secondarySlider;
    public Slider sizeSlider;
    public int backlitRadius;
    public int backlitColor;
    public BacklitColorAdapter adapter;
    public AppController controller;
}
