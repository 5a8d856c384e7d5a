/* Stand-in for DivKit's EvaluableException: an expression evaluation error. */
package com.yandex.div.evaluable;

public class EvaluableException extends RuntimeException {

    public EvaluableException(String message, Throwable cause) {
        super(message, cause);
    }
}
