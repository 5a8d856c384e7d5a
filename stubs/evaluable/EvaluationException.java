/* Stand-in for DivKit's expression evaluation error. */
package evaluable;

public class EvaluationException extends RuntimeException {

    public EvaluationException(String message, Throwable cause) {
        super(message, cause);
    }
}
