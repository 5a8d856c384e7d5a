/* Stand-in for the shrunk runtime helper that starts a string concatenation: a StringBuilder holding the first part. */
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
