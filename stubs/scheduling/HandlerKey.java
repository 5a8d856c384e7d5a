/*
 * Stand-in for the coroutine exception handler's context key.
 */
package scheduling;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class HandlerKey implements CoroutineContext.Key<AbstractCoroutineContextElement> {
    public static final HandlerKey INSTANCE = new HandlerKey();

    private HandlerKey() {
    }
}
