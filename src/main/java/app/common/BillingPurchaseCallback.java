package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import z3.core.widget.crosshair.R;

/**
 * The app's merged view holder: on the subscription screen its button is the subscribe button; as a page
 * row (inflate) the frame a page goes into (content); as the colour sheet's backlit page its glow size value; for an outline sub-panel (root, colour container, gap slider
 * and label, width slider and label, toggle, type spinner, opacity slider and label) slider is the gap slider
 * that the single-side type enables; as a colour row of the control panel style screen its
 * root and its swatch (button).
 */
public class BillingPurchaseCallback {
    public Object button;
    public View root;
    public FrameLayout content;
    public TextView sizeValue;
    public Object slider;

    public BillingPurchaseCallback() {
    }

    public BillingPurchaseCallback(CoordinatorLayout root, CoordinatorLayout coordinator, TextView sizeValue,
            Slider sizeSlider, TextView secondaryValue, Slider secondarySlider, LinearLayout colorsLayout,
            RecyclerView colorList) {
        this.root = root;
        this.sizeValue = sizeValue;
    }

    public BillingPurchaseCallback(LinearLayout root, int kind, View swatch, boolean checked) {
        this.root = root;
        this.button = swatch;
    }

    private BillingPurchaseCallback(FrameLayout root) {
        this.root = root;
        this.content = root;
    }

    public static BillingPurchaseCallback inflate(LayoutInflater inflater, ViewGroup parent) {
        return new BillingPurchaseCallback((FrameLayout) inflater.inflate(R.layout.item_page, parent, false));
    }

    public BillingPurchaseCallback(View root, View colorContainer, View gapSlider, View gapLabel, View widthSlider,
            View widthLabel, View toggleGroup, View typeSpinner, View opacitySlider, View opacityLabel) {
        this.root = root;
        this.slider = gapSlider;
    }
}
