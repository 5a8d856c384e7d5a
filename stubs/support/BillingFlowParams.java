/* Stand-in for Crashlytics' serializable keys map (merged under this name): pending write flag, marked key map, owner binding. */
package support;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class BillingFlowParams {
    public final AtomicReference<Object> pendingWrite = new AtomicReference<>();
    public final AtomicMarkableReference<Object> markedMap;
    public final Object binding;
    public final boolean isChanged;

    public BillingFlowParams(Object binding, Object snapshot, boolean isChanged) {
        this.binding = binding;
        this.markedMap = new AtomicMarkableReference<>(snapshot, false);
        this.isChanged = isChanged;
    }
}
