/* Stand-in for DivKit's view release helper: hands a child view to the release visitor. */
package views;

import android.view.View;

public final class ViewReleaseUtils {
    private ViewReleaseUtils() {
    }

    /** A visitor that is a release callback gets the view; anything else has nothing to release. */
    public static void release(Object visitor, View view) {
        if (visitor instanceof java.util.function.Consumer) {
            ((java.util.function.Consumer<View>) visitor).accept(view);
        }
    }
}
