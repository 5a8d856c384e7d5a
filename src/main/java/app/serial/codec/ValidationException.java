/*
 * Unchecked error carrying a message and an optional cause; as an IllegalArgumentException it is
 * also caught by handlers for that type, and UnknownFieldException extends it.
 */
package app.serial.codec;

public class ValidationException extends IllegalArgumentException {

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
