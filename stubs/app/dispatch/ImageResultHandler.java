/* Stand-in for an image loader's result handler: what a finished load is delivered to. */
package app.dispatch;

import android.graphics.drawable.Drawable;

import imaging.LoadParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the five values it is given and acts on none of them.
 */
public class ImageResultHandler {
    public final LoadParams params;
    public final Function1<Drawable, Unit> onLoaded;
    public final Object loader;
    public final int placeholderColor;
    public final Function1<Drawable, Unit> onPreview;

    public ImageResultHandler(LoadParams params, Function1<Drawable, Unit> onLoaded, Object loader,
            int placeholderColor, Function1<Drawable, Unit> onPreview) {
        this.params = params;
        this.onLoaded = onLoaded;
        this.loader = loader;
        this.placeholderColor = placeholderColor;
        this.onPreview = onPreview;
    }
}
