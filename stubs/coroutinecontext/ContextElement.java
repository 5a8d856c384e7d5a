/*
 * Stand-in for the Kotlin stdlib's AbstractCoroutineContextElement under the shrunk build's name.
 */
package coroutinecontext;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class ContextElement extends AbstractCoroutineContextElement {
    protected ContextElement(CoroutineContext.Key<?> key) {
        super(key);
    }
}
