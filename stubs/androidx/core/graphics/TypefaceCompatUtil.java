/* Stand-in for androidx.core's TypefaceCompatUtil.mmap: maps a font file read-only into memory. */
package androidx.core.graphics;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {
    private TypefaceCompatUtil() {
    }

    /**
     * Unlike the real mmap, this takes no cancellation signal and turns any exception into null.
     */
    public static ByteBuffer mmap(Context context, Uri uri) {
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
