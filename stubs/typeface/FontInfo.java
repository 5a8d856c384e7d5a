/* Stand-in for androidx.core's FontsContractCompat.FontInfo: a fetched font file and the fetch's result code. */
package typeface;

import android.net.Uri;

public class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
