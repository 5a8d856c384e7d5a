package app.colors;

import android.content.Context;
import android.graphics.Color;

/** Names a colour for the colour spinners: a basic colour by its name, any other by its hex code. */
public final class ColorLabels {
    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
            Color.MAGENTA, Color.WHITE, Color.BLACK};
    private static final String[] NAMES = {"Red", "Green", "Blue", "Yellow", "Cyan", "Magenta", "White", "Black"};

    private ColorLabels() {
    }

    public static String colorName(int color, Context context) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == color) {
                return NAMES[i];
            }
        }
        return toHexString(color);
    }

    /** The colour as "#RRGGBB". */
    public static String toHexString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
