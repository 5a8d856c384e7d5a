/* Stand-in for androidx core's ResourcesCompat.getDrawable: the framework's themed drawable lookup. */
package resources;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class ResourcesHelper {
    private ResourcesHelper() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
