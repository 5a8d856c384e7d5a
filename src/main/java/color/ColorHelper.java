package color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

/** Colour helpers. */
public final class ColorHelper {
    private ColorHelper() {
    }

    /** Tints the view's background with a colour given as text (#RRGGBB, #AARRGGBB or a colour name). */
    public static void applyColor(Context context, View view, String colorName) {
        view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorName)));
    }
}
