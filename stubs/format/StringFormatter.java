/*
 * Stand-in for the name() of ConstraintAnchor's unboxed Type (NONE = 1 ... CENTER_Y = 9).
 */
package format;

public final class StringFormatter {
    private static final String[] NAMES = {
        "NONE", "LEFT", "TOP", "RIGHT", "BOTTOM", "BASELINE", "CENTER", "CENTER_X", "CENTER_Y"
    };

    private StringFormatter() {
    }

    public static String typeName(int type) {
        return type >= 1 && type <= NAMES.length ? NAMES[type - 1] : "null";
    }
}
