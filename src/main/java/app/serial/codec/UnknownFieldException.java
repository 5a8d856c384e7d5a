package app.serial.codec;

import app.text.MessageFormatter;

/**
 * Exception thrown when unknown fields are encountered during deserialization.
 */
public class UnknownFieldException extends ValidationException {

    /**
     * Use this for an index that matches no known field. The index becomes part of the message.
     */
    public UnknownFieldException(int fieldIndex) {
        super(MessageFormatter.concat(fieldIndex, "An unknown field for index "));
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
