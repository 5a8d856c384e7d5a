/* Stand-in for RxJava's ObjectHelper argument checks. */
package io.reactivex.internal.functions;

public final class ObjectHelper {
    private ObjectHelper() {
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Returns Object rather than RxJava's generic type, so a typed result needs a cast.
     */
    public static Object requireNonNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
