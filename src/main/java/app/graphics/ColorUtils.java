/*
 * Static helpers for packed ARGB ints: linear blending, alpha compositing of one color over
 * another, and conversion between sRGB and CIE XYZ. compositeColors computes the combined alpha
 * first and then calls compositeChannel for each color channel. colorToY reuses a per-thread
 * three-element buffer, so repeated calls do not allocate.
 */
package app.graphics;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * Each thread gets its own buffer, so concurrent colorToY calls cannot overwrite each other's
     * values.
     */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    /**
     * Ratio 0 gives color1 and ratio 1 gives color2, and each channel is truncated; for example,
     * red 255 and 0 at ratio 0.5 gives 127.5, which becomes 127.
     */
    public static int blendColors(float ratio, int color1, int color2) {
        float inverseRatio = 1.0F - ratio;
        return Color.argb((int) (Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio),
                (int) (Color.red(color1) * inverseRatio + Color.red(color2) * ratio),
                (int) (Color.green(color1) * inverseRatio + Color.green(color2) * ratio),
                (int) (Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }

    public static int compositeChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int finalAlpha) {
        // A fully transparent result returns 0, which also avoids dividing by zero.
        if (finalAlpha == 0) {
            return 0;
        } else {
            // Example: channel 255 at alpha 128 over channel 0 at alpha 255, with final alpha 255,
            // gives 255*255*128/(255*255) = 128, using integer division.
            return (255 * foregroundChannel * foregroundAlpha + backgroundChannel * backgroundAlpha * (255 - foregroundAlpha)) / (finalAlpha * 255);
        }
    }

    // Draws foreground over background
    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Example: two alphas of 128 give 255 - 127*127/255 = 255 - 63 = 192; an opaque background
        // always gives 255.
        int finalAlpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;

        int red = compositeChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, finalAlpha);
        int green = compositeChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, finalAlpha);
        int blue = compositeChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, finalAlpha);

        return Color.argb(finalAlpha, red, green, blue);
    }

    // Converts the sRGB color to XYZ and returns Y scaled to 0..1
    public static double colorToY(final int color) {
        double[] xyz = xyzBuffer.get();
        if (xyz == null) {
            xyz = new double[3];
            xyzBuffer.set(xyz);
        }

        final int red = Color.red(color);
        final int green = Color.green(color);
        final int blue = Color.blue(color);

        // This method always creates the buffer with length 3, so the check only matters if the
        // public field was set elsewhere.
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double r = red / 255.0;
        // Undoes the sRGB gamma: values below 0.04045 use the linear segment and the rest use the
        // 2.4 power curve.
        r = r < 0.04045 ? r / 12.92 : Math.pow((r + 0.055) / 1.055, 2.4);
        double g = green / 255.0;
        g = g < 0.04045 ? g / 12.92 : Math.pow((g + 0.055) / 1.055, 2.4);
        double b = blue / 255.0;
        b = b < 0.04045 ? b / 12.92 : Math.pow((b + 0.055) / 1.055, 2.4);

        // X and Z are stored in the buffer although only Y is returned; white gives Y =
        // 100*(0.2126+0.7152+0.0722) = 100, so the result is 1.0.
        xyz[0] = 100 * (r * 0.4124 + g * 0.3576 + b * 0.1805);
        xyz[1] = 100 * (r * 0.2126 + g * 0.7152 + b * 0.0722);
        xyz[2] = 100 * (r * 0.0193 + g * 0.1192 + b * 0.9505);
        return xyz[1] / 100.0;
    }

    // Converts XYZ values back to an sRGB color, clamping each channel to 0..255
    public static int xyzToColor(double x, double y, double z) {
        // Inputs use the 0..100 scale that colorToY writes, so dividing by 100 returns linear 0..1
        // values.
        double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double b = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100.0;

        r = r > 0.0031308 ? 1.055 * Math.pow(r, 1.0 / 2.4) - 0.055 : 12.92 * r;
        g = g > 0.0031308 ? 1.055 * Math.pow(g, 1.0 / 2.4) - 0.055 : 12.92 * g;
        b = b > 0.0031308 ? 1.055 * Math.pow(b, 1.0 / 2.4) - 0.055 : 12.92 * b;

        // Out-of-gamut XYZ values can give channels outside 0..255, so each rounded value is
        // clamped to that range.
        return Color.rgb(
                (int) Math.round(r * 255) < 0 ? 0 : Math.min((int) Math.round(r * 255), 255),
                (int) Math.round(g * 255) < 0 ? 0 : Math.min((int) Math.round(g * 255), 255),
                (int) Math.round(b * 255) < 0 ? 0 : Math.min((int) Math.round(b * 255), 255)
        );
    }

    public static int withAlpha(final int color, final int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the RGB bits and replaces the top byte; 0xFF112233 with alpha 0x80 gives
        // 0x80112233, and alphas of 128 or more yield a negative int.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
