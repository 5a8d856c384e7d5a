/*
 * Starts a purchase when a subscription card is tapped: onClick passes the bound
 * SubscriptionItem's ProductDetails to startPurchase on the adapter's activity field, cast to
 * SubscriptionPurchaseHandler. AppListAdapter picks kind 0, 1 or 2 by the card's state, but each
 * case makes the same call, so all kinds behave alike.
 */
package app.apps;

import android.view.View;

import app.billing.ui.SubscriptionPurchaseHandler;

import com.android.billingclient.api.ProductDetails;

import subscriptions.SubscriptionItem;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Selects a case in onClick; any value other than 0 or 1 takes the default case.
     */
    public final int kind;
    public final AppListAdapter adapter;
    public final SubscriptionItem item;

    public ItemClickListener(AppListAdapter adapter, SubscriptionItem item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    // The adapter's activity slot holds the plans screen's SubscriptionPurchaseHandler.
                    AppListAdapter appListAdapter = this.adapter;
                    ProductDetails details = this.item.details;
                    ((SubscriptionPurchaseHandler) appListAdapter.activity).startPurchase(details);
                    return;
                }
            case 1:
                {
                    AppListAdapter appListAdapter = this.adapter;
                    ProductDetails details = this.item.details;
                    ((SubscriptionPurchaseHandler) appListAdapter.activity).startPurchase(details);
                    return;
                }
            default:
                {
                    AppListAdapter appListAdapter = this.adapter;
                    ProductDetails details = this.item.details;
                    ((SubscriptionPurchaseHandler) appListAdapter.activity).startPurchase(details);
                    return;
                }
        }
    }
}
