package z3.core.widget.crosshair.ui.indicatorSeekbar;

/** Told while an IndicatorSeekBar's value changes, and when a drag starts and stops. */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
