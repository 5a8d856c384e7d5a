/*
 * Stand-in for the layout library's colour printing: an ARGB int as "#AARRGGBB".
 */
package app.format;

public final class ColorFormat {
    private ColorFormat() {
    }

    public static String format(int color) {
        return String.format("#%08X", color);
    }
}
