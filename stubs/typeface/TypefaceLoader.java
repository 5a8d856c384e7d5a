/* Stand-in for androidx.core's TypefaceCompat: builds a Typeface from the first fetched font file. */
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import androidx.core.provider.FontsContractCompat.FontInfo;

public class TypefaceLoader {
    public static final TypefaceLoader impl = new TypefaceLoader();

    public Typeface createTypeface(Context context, FontInfo[] fonts, int style) {
        if (fonts.length == 0) {
            return null;
        }
        // Always the first font, style ignored; TypefaceCompat matches fonts against the style.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(fonts[0].uri, "r")) {
            return pfd == null ? null : new Typeface.Builder(pfd.getFileDescriptor()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
