/* Stand-in for androidx core's ContextCompat.getColor: the framework's themed colour lookup. */
package compat;

import android.content.Context;

public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
