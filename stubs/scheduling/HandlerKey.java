/*
 * Stand-in for the coroutine exception handler's context key.
 */
package scheduling;

import coroutinecontext.ContextElement;
import kotlin.coroutines.CoroutineContext;

public final class HandlerKey implements CoroutineContext.Key<ContextElement> {
    public static final HandlerKey INSTANCE = new HandlerKey();

    private HandlerKey() {
    }
}
