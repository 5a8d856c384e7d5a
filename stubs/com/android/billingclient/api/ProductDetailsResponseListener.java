/* Stand-in for Play Billing's ProductDetailsResponseListener: given the details of the products asked for. */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> products);
}
