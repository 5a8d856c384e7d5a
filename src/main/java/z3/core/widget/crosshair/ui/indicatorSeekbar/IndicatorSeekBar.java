/*
 * Maps a float range onto the platform bar's 1000 integer steps. The bar is its own change
 * listener and passes each change on to the OnSeekChangeListener as SeekParams holding the float
 * value. progressFloat keeps the last exact value, whether it was set in code or dragged.
 */
package z3.core.widget.crosshair.ui.indicatorSeekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import z3.core.widget.crosshair.R;

/**
 * A seek bar over a float range (isb_min to isb_max, in steps of a thousandth): setProgress takes the
 * value itself, and the listener gets it back as SeekParams.
 */
public class IndicatorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private static final int STEPS = 1000;

    private float min;
    private float max;
    private float progressFloat;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        // Without attributes the range is 0 to 100.
        min = a.getFloat(R.styleable.IndicatorSeekBar_isb_min, 0f);
        max = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, 100f);
        a.recycle();
        setMax(STEPS);
        progressFloat = min;
        super.setOnSeekBarChangeListener(this);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the value, kept within min and max. */
    public void setProgress(float value) {
        if (max <= min) {
            // For an empty or inverted range the value is used as a raw step, and progressFloat
            // stays unchanged.
            super.setProgress((int) value);
            return;
        }
        progressFloat = Math.max(min, Math.min(max, value));
        // With min 0 and max 50, a value of 12.5 becomes step 250; a value of 80 is first clamped
        // to 50, which is step 1000.
        super.setProgress(Math.round((progressFloat - min) / (max - min) * STEPS));
    }

    @Override
    public synchronized void setProgress(int value) {
        // Integer callers go through the same clamping and scaling.
        setProgress((float) value);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int step, boolean fromUser) {
        if (fromUser) {
            // Step 250 on a range of 0 to 50 gives 12.5. Changes made in code keep the exact value
            // set in setProgress rather than the rounded step.
            progressFloat = min + (max - min) * step / STEPS;
        }
        if (listener != null) {
            listener.onSeeking(new SeekParams(this, progressFloat, fromUser));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onStopTrackingTouch(this);
        }
    }
}
