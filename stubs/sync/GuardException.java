/* Stand-in for datatransport's SynchronizationException: the guard could not be taken. */
package sync;

public class GuardException extends RuntimeException {
    public GuardException(String message, Throwable cause) {
        super(message, cause);
    }
}
