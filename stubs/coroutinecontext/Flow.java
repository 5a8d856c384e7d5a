/*
 * Stand-in for the Kotlin stdlib's CoroutineContext under the shrunk build's name (not a data flow).
 */
package coroutinecontext;

import kotlin.coroutines.CoroutineContext;

public interface Flow extends CoroutineContext {
}
