/*
 * Stand-in for Play Billing's ProductDetails (also named j_2 in the shrunk build): a product's id (c), title,
 * description and, for a subscription, its offers (j); a one-time product has a one-time offer (a()).
 */
package com.android.billingclient.api;

import java.util.List;

public final class ProductDetails {
    public final String c;
    public final String title;
    public final String description;
    public final List<SubscriptionOfferDetails> j;
    private final OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails(String productId, String title, String description, List<SubscriptionOfferDetails> offers,
            OneTimePurchaseOfferDetails oneTimeOffer) {
        this.c = productId;
        this.title = title;
        this.description = description;
        this.j = offers;
        this.oneTimeOffer = oneTimeOffer;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }

    /** A subscription offer: its offer token (a) and its price as shown to the user. */
    public static final class SubscriptionOfferDetails {
        public final String a;
        public final String formattedPrice;

        public SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.a = offerToken;
            this.formattedPrice = formattedPrice;
        }
    }

    /** A one-time product's offer: its offer token (c). */
    public static final class OneTimePurchaseOfferDetails {
        public final String c;

        public OneTimePurchaseOfferDetails(String offerToken) {
            this.c = offerToken;
        }
    }
}
