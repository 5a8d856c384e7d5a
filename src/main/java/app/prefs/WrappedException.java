package app.prefs;

/**
 * Runtime exception that only passes its message and cause to RuntimeException.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
