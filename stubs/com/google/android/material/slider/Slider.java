/*
 * Stand-in for Material's Slider (with the part of BaseSlider it uses): a SeekBar that keeps a float value
 * between valueFrom and valueTo (in steps of stepSize, 1 unless set; the three read from the app:valueFrom,
 * app:valueTo and app:stepSize attributes) and tells the listeners added with addOnChangeListener() of every
 * change, by code or by the user.
 */
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class Slider extends SeekBar {
    private final List<OnChangeListener> listeners = new ArrayList<>();
    private float valueFrom = 0f;
    private float valueTo = 100f;
    private float stepSize = 1f;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("valueFrom".equals(name)) {
                valueFrom = attrs.getAttributeFloatValue(i, valueFrom);
            } else if ("valueTo".equals(name)) {
                valueTo = attrs.getAttributeFloatValue(i, valueTo);
            } else if ("stepSize".equals(name)) {
                stepSize = attrs.getAttributeFloatValue(i, stepSize);
            }
        }
        setMax(Math.round((valueTo - valueFrom) / stepSize));
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                for (OnChangeListener listener : new ArrayList<>(listeners)) {
                    listener.onValueChange(Slider.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void addOnChangeListener(OnChangeListener listener) {
        listeners.add(listener);
    }

    public float getValue() {
        return valueFrom + getProgress() * stepSize;
    }

    /** Material's slider rejects a value outside its range. */
    public void setValue(float value) {
        if (value < valueFrom || value > valueTo) {
            throw new IllegalStateException("Slider value(" + value + ") must be greater or equal to valueFrom("
                    + valueFrom + "), and lower or equal to valueTo(" + valueTo + ")");
        }
        setProgress(Math.round((value - valueFrom) / stepSize));
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setCustomThumbDrawable(int drawableRes) {
        setThumb(getContext().getDrawable(drawableRes));
    }

    /** Told each new value and whether the user set it. */
    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
