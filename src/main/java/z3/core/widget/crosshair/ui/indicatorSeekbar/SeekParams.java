package z3.core.widget.crosshair.ui.indicatorSeekbar;

/** One change of an IndicatorSeekBar: the bar, its value (whole and exact) and whether the user made it. */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progressFloat = progressFloat;
        this.progress = Math.round(progressFloat);
        this.fromUser = fromUser;
    }
}
