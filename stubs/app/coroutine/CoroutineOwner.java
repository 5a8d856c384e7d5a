/*
 * Stand-in for the owner of the suspend function that SuspendContinuation holds the state of: the
 * compiled function, re-entered with that state when the suspended call resumes.
 */
package app.coroutine;

public interface CoroutineOwner {
    Object execute(SuspendContinuation continuation);
}
