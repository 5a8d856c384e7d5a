/*
 * Stand-in for kotlinx-coroutines' CoroutineExceptionHandler: takes an exception that no coroutine
 * caught, with the context it was thrown in.
 */
package coroutinecontext;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler {
    void handleUncaught(Throwable exception, Flow context)
            throws IllegalAccessException, InvocationTargetException;
}
