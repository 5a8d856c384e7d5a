package app.model;

/** The server's answer about a subscription purchase: whether it renews, and when it ends. */
public class PurchaseDetails {
    public boolean autoRenewing;
    public long expiryTimeMillis;

    public boolean getAutoRenewing() {
        return autoRenewing;
    }

    public long getExpiryTimeMillis() {
        return expiryTimeMillis;
    }
}
