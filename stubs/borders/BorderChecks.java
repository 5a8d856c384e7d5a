/* Stand-in for DivKit's border checks. */
package borders;

import model.BorderStyle;

public final class BorderChecks {

    private BorderChecks() {
    }

    /** A border with neither a shadow expression nor a shadow sets nothing. */
    public static boolean isUnset(BorderStyle border) {
        return border.hasShadow == null && border.shadow == null;
    }
}
