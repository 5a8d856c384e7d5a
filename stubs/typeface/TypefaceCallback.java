/*
 * Stand-in for the support library's font callback (ResourcesCompat.FontCallback): told when a font is ready.
 * Not in a package "fonts": Robolectric reads its system fonts from the class path folder of that name.
 */
package typeface;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceReady(Typeface typeface);
}
