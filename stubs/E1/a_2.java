/* Stand-in for Material's styleable arrays (R.styleable): j is CircularProgressIndicator (0 direction, 1 inset, 2 size), merged into the app's resources. */
package E1;

import z3.core.widget.crosshair.R;

public final class a_2 {
    private a_2() {
    }

    public static final int[] j = R.styleable.CircularProgressIndicator;
}
