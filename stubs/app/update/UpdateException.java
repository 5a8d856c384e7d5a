/* Stand-in for Play Core's install exception (shrunk name): a failed update request with its error code. */
package app.update;

public class UpdateException extends Exception {
    public final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
