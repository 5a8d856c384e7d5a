/*
 * Loads a drawable by resource id, resolving its theme attributes against the given context's
 * current theme.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable look-up with the context's theme. */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getResources().getDrawable(id, context.getTheme());
    }
}
