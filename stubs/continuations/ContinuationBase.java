/*
 * Stand-in for the Kotlin stdlib's ContinuationImpl under the shrunk build's name: the base of a
 * compiled suspend function's state, resumed through invokeSuspend.
 */
package continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
