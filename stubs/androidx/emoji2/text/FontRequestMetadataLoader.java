/*
 * Stand-in for emoji2's FontRequestMetadataLoader: its lock, the load callback, the context, the font fetch
 * retrieveFontInfo() and cleanUp(). Nothing in the app builds one.
 */
package androidx.emoji2.text;

import android.content.Context;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class FontRequestMetadataLoader {
    public final Object lock = new Object();
    public Callback callback;
    public final Context context;
    private final FontInfo font;

    public FontRequestMetadataLoader(Context context, FontInfo font, Callback callback) {
        this.context = context;
        this.font = font;
        this.callback = callback;
    }

    public FontInfo retrieveFontInfo() {
        return font;
    }

    /** Cleanup after a load: the callback is dropped. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }

    /** Told the loaded metadata repository or the failure. */
    public interface Callback {
        void onLoaded(Object metadata);

        void onFailed(Throwable error);
    }
}
