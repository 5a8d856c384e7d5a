/* Stand-in for rx's ObjectHelper: null checks with a message. */
package validation;

public final class NullChecks {

    private NullChecks() {
    }

    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
