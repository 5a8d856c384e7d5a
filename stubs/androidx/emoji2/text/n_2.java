/*
 * Stand-in for emoji2's font-request metadata loader (shrinker-renamed): its lock (e), the load callback (i),
 * the context (b), the font fetch b() and the cleanup a(). Nothing in the app builds one.
 */
package androidx.emoji2.text;

import android.content.Context;

import typeface.FontInfo;

public class n_2 {
    public final Object e = new Object();
    public Callback i;
    public final Context b;
    private final FontInfo font;

    public n_2(Context context, FontInfo font, Callback callback) {
        this.b = context;
        this.font = font;
        this.i = callback;
    }

    public FontInfo b() {
        return font;
    }

    /** Cleanup after a load: the callback is dropped. */
    public void a() {
        synchronized (e) {
            i = null;
        }
    }

    /** Told the loaded metadata repository or the failure. */
    public interface Callback {
        void onLoaded(Object metadata);

        void onFailed(Throwable error);
    }
}
