/*
 * Stand-in for Play Billing's BillingFlowParams (also named D4.V0 in the shrunk build): the products to buy
 * and the subscription update parameters of a purchase flow.
 */
package com.android.billingclient.api;

import java.util.ArrayList;

import R1.UpdateParams;
import common.ParamsBuilder;

public final class BillingFlowParams {
    public final ArrayList<ProductDetailsParams> products;
    public final UpdateParams updateParams;

    public BillingFlowParams(ArrayList<ProductDetailsParams> products, UpdateParams updateParams) {
        this.products = products;
        this.updateParams = updateParams;
    }

    /** One product of the flow, from its builder (ParamsBuilder kind 20): the details and the offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(ParamsBuilder builder) {
            this.productDetails = (ProductDetails) builder.data;
            this.offerToken = (String) builder.processed;
        }
    }
}
