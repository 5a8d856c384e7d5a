/* Stand-in for Play Billing's SubscriptionUpdateParams (shrunk name): the replacement mode and whether it is set. */
package R1;

public final class UpdateParams {
    public int mode;
    public boolean enabled;
}
