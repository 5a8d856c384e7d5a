package app.appselect;

import android.widget.TextView;

import com.google.android.material.slider.Slider;

import app.bridge.TaggedHolder;
import app.common.BillingPurchaseCallback;

/**
 * The colour sheet's sliders. Kind 1, the ambient level: shows it, stores crossHairAmbientColorLevel and
 * passes it to the BASIC tab. Kind 0, the glow radius: shows it, redraws the glow previews at it, stores
 * crossHairBacklitRadiusSize and passes it to the BASIC tab.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int kind;
    public final Object target;
    public final Object binding;

    public SliderChangeListener(int kind, Object target, Object binding) {
        this.kind = kind;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        int level = (int) value;
        if (kind == 1) {
            CrosshairColorModel panel = (CrosshairColorModel) target;
            ((TextView) ((TaggedHolder) binding).target).setText(String.valueOf(level));
            panel.ambientLevel = value;
            panel.settings.editor.putFloat("crossHairAmbientColorLevel", value).apply();
            if (panel.listener != null) {
                panel.listener.dispatchColor(level, 3);
            }
        } else {
            BacklitColorModel backlit = (BacklitColorModel) target;
            ((BillingPurchaseCallback) binding).sizeValue.setText(String.valueOf(level));
            backlit.backlitRadius = level;
            backlit.adapter.updateGlowLevel(level);
            backlit.settings.editor.putFloat("crossHairBacklitRadiusSize", value).apply();
            if (backlit.listener != null) {
                backlit.listener.dispatchColor(level, 4);
            }
        }
    }
}
