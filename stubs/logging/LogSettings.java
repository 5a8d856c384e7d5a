/* Stand-in for a layout library's log level switch. */
package logging;

public final class LogSettings {
    public static int level;

    private LogSettings() {
    }
}
