/* Stand-in for androidx.core's FontsContractCompat: only its FontInfo is used. */
package androidx.core.provider;

import android.net.Uri;

public class FontsContractCompat {
    /** A fetched font file and the fetch's result code. */
    public static class FontInfo {
        public final Uri uri;
        public final int resultCode;

        public FontInfo(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }
    }
}
