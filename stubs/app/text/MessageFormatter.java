/* Stand-in for the Kotlin string-template helper that joins a message prefix and a number. */
package app.text;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
