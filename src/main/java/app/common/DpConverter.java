package app.common;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Converts density-independent pixels to pixels. */
public final class DpConverter {
    private DpConverter() {
    }

    public static int toPx(int dp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }
}
