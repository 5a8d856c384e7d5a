/* Stand-in for a dependency-injection provider (Dagger's Factory): get() builds the value. */
package inject;

public interface BillingResponder {
    Object get();
}
