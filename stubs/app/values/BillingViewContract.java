/*
 * Stand-in for the layout library's StoredValue base (the name is the shrunk build's, not billing):
 * a named value.
 */
package app.values;

public abstract class BillingViewContract {
    public abstract String getName();
}
