package app.prefs;

/**
 * Bit 1 of flags drops the message and bit 2 drops the cause; for example, flags 3 keeps neither.
 */
public final class ChainedException extends RuntimeException {
    public ChainedException(int flags, String message, Exception cause) {
        super(((flags & 1) == 0) ? message : null, ((flags & 2) == 0) ? cause : null);
    }

    public ChainedException(String message, Throwable cause) {
        super(message, cause);
    }
}
