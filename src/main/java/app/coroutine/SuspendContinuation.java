/*
 * Keeps the local state of a suspending operation in CoroutineOwner between suspension points: a
 * map being filled, an iterator over entries, a Mutex and a pending value. On resumption
 * invokeSuspend stores the result and calls owner.execute again with this object, so execute can
 * read the saved fields.
 */
package app.coroutine;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendContinuation extends ContinuationImpl {

    public Map resultMap;
    public Iterator iterator;
    public EntryState entry;
    public Mutex lock;
    public Map targetMap;
    public Object pendingValue;
    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public SuspendContinuation(CoroutineOwner coroutineOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark a resumed call.
        this.label = label | Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
