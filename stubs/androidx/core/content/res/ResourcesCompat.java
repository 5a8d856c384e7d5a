/* Stand-in for androidx core's ResourcesCompat: getDrawable is the framework's themed drawable lookup. */
package androidx.core.content.res;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }

    /*
     * The font callback: told when a font is ready. Nested here, not in a package "fonts": Robolectric reads
     * its system fonts from the class path folder of that name.
     */
    public interface FontCallback {
        void onFontRetrieved(Typeface typeface);
    }
}
