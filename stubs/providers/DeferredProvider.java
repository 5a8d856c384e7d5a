/*
 * Stand-in for the components library's optional provider: a value source set once later; until then a
 * pending handler waits for it.
 */
package providers;

import suppliers.ValueSource;

public final class DeferredProvider {
    /** The delegate before a value source is provided. */
    public static final ValueSource UNSET = () -> null;

    public ValueSource delegate = UNSET;
    public Handler handler;

    /** Told once when the value source becomes available. */
    public interface Handler {
        void onAvailable(ValueSource source);
    }
}
