/*
 * Stand-in for kotlinx-coroutines' CoroutineExceptionHandler: takes an exception that no coroutine
 * caught, with the context it was thrown in.
 */
package coroutinecontext;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler {
    void handleUncaught(Throwable exception, CoroutineContext context)
            throws IllegalAccessException, InvocationTargetException;
}
