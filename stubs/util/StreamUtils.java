/* Stand-in for a library IO helper: closes a stream, ignoring a failure to close. */
package util;

import java.io.Closeable;

public final class StreamUtils {
    private StreamUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
