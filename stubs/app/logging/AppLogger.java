/* Stand-in for Play Core's logger (shrunk name): messages under a prefix, to the PlayCore log tag. */
package app.logging;

import android.util.Log;

import java.util.Locale;

public class AppLogger {
    public final String prefix;

    public AppLogger(String prefix) {
        this.prefix = prefix;
    }

    public static String format(String prefix, String format, Object[] args) {
        return prefix + " : " + String.format(Locale.US, format, args);
    }

    public void log(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }
}
