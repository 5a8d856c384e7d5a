package subscriptions;

import com.android.billingclient.api.ProductDetails;

/** A row of the plans list: from the store's product details, or from the app's strings when they are missing. */
public class SubscriptionItem {
    public final String title;
    public final String description;
    public final String price;
    public final String productId;
    public final ProductDetails details;

    public SubscriptionItem(String title, String description, String price, String productId) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.productId = productId;
        this.details = null;
    }

    public SubscriptionItem(ProductDetails details) {
        this.title = details.title;
        this.description = details.description;
        this.price = details.j != null && !details.j.isEmpty() ? details.j.get(0).formattedPrice : "";
        this.productId = details.c;
        this.details = details;
    }
}
