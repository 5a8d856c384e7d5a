/*
 * Starts subscription purchases for the billing activity and folds purchase updates back into its
 * stored state. startPurchase takes one of two paths. If the stored settings say the user is
 * subscribed to a different product, it sends an asynchronous change request carrying the saved
 * purchase token. Otherwise it builds billing flow parameters from the product details and
 * launches the billing flow through the app controller. Both paths show loading through the
 * controller's view contract and store the product in the controller. onPurchaseUpdated records
 * the auto-renew state and expiry, refreshes the list and closes the dialog.
 */
package app.billing.ui;

import app.common.AppPresenter;

import app.billing.BillingListener;
import app.billing.SubscriptionRequest;

import app.ui.AppController;

import common.ParamsBuilder;

import R1.UpdateParams;

import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.internal.play_billing.zzbe;

import java.util.ArrayList;
import java.util.List;

import f7.BillingViewContract;

import app.model.PurchaseDetails;

import app.request.ImageRequestParams;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.billing.BillingActivity;

public final class SubscriptionPurchaseHandler implements BillingListener {
    public final BillingActivity activity;

    public SubscriptionPurchaseHandler(BillingActivity billingactivity) {
        activity = billingactivity;
    }

    public void startPurchase(ProductDetails productdetails) {
        // Already subscribed to another plan: request the change with the stored purchase token
        if (activity.settings.preferences.getBoolean("isSubscribed", false) && !activity.settings.getProductId().equals(productdetails.c)) {
            ((BillingViewContract) activity.appController.second).showLoading();
            AppController appcontroller = activity.appController;
            appcontroller.fourth = productdetails;
            // The token comes from the shared settings singleton and is the empty string when none
            // is stored.
            String s = CrosshairSettings.getInstance().preferences.getString("purchaseToken", "");
            (new SubscriptionRequest(new ImageRequestParams((AppCompatActivity) appcontroller.third, productdetails.c, s, new AppPresenter(8, appcontroller, productdetails)))).execute();
        } else {
            ((BillingViewContract) activity.appController.second).showLoading();
            AppController appcontroller1 = activity.appController;
            if (productdetails != null) {
                appcontroller1.fourth = productdetails;
                List list = productdetails.j;
                Object obj2;
                // Without an offer list the params element stays null, and that null is still
                // added to the list below.
                if (list != null) {
                    obj2 = new ParamsBuilder(20);
                    ((ParamsBuilder) (obj2)).data = productdetails;
                    // Any value set here is overwritten by the offer token at the next step, and
                    // an empty token throws before that happens.
                    if (productdetails.a() != null) {
                        productdetails.a().getClass();
                        String s1 = productdetails.a().c;
                        if (s1 != null) {
                            ((ParamsBuilder) (obj2)).processed = s1;
                        }
                    }
                    // Only the first offer's token is used, so an empty offer list throws
                    // IndexOutOfBoundsException.
                    String s2 = ((ProductDetails.SubscriptionOfferDetails) list.get(0)).a;
                    if (TextUtils.isEmpty(s2))
                        throw new IllegalArgumentException("offerToken can not be empty");
                    ((ParamsBuilder) (obj2)).processed = s2;
                    zzbe.zzc((ProductDetails) ((ParamsBuilder) (obj2)).data, "ProductDetails is required for constructing ProductDetailsParams.");
                    if (((ProductDetails) ((ParamsBuilder) (obj2)).data).j != null)
                        zzbe.zzc((String) ((ParamsBuilder) (obj2)).processed, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    obj2 = new BillingFlowParams.ProductDetailsParams(((ParamsBuilder) (obj2)));
                } else {
                    obj2 = null;
                }
                list = new ArrayList();
                list.add(obj2);
                obj2 = new ParamsBuilder(19);
                UpdateParams updateparams = new UpdateParams();
                updateparams.mode = 0;
                updateparams.enabled = true;
                ((ParamsBuilder) (obj2)).processed = updateparams;
                ((ParamsBuilder) (obj2)).data = new ArrayList(list);
                BillingFlowParams billingflowparams = ((ParamsBuilder) (obj2)).build();
                // Loading is hidden right after this call returns, whatever the result.
                BillingResult billingresult = ((com.android.billingclient.api.b_2) appcontroller1.first).f((AppCompatActivity) appcontroller1.third, billingflowparams);

                ((BillingViewContract) appcontroller1.second).hideLoading();
                boolean flag;
                // Response code 0 counts as success, and both outcomes are logged at error level.
                if (billingresult.a == 0) flag = true;
                else flag = false;
                if (flag)
                    Log.e("BillingManager", "buySubscription: Purchase flow initiated successfully.");
                else
                    Log.e("BillingManager", "buySubscription: Purchase flow failed to initiate. Response code: " + billingresult.a);
            } else {
                ((BillingViewContract) appcontroller1.second).hideLoading();
                // A null product only hides loading and logs; no flow is launched.
                Log.e("BillingManager", "buySubscription: SkuDetails is null. Unable to initiate purchase flow.");
            }

        }

    }

    @Override
    public void onPurchaseUpdated(PurchaseDetails purchasedetails, String s) {
        // Null details skip the state update, but the adapter refresh and dialog dismissal below
        // still run.
        if (purchasedetails != null) {
            int requestCode = BillingActivity.REQUEST_CODE;
            int i;
            if (purchasedetails.getAutoRenewing())
                i = 1;
            else
                i = 0;
            // Only auto-renewing purchases write an expiry time; otherwise any stored expiry is
            // left untouched.
            if (i != 0) {
                activity.settings.setSubscriptionOngoing(true);
                CrosshairSettings crosshairsettings = activity.settings;
                long l = purchasedetails.getExpiryTimeMillis();
                crosshairsettings.editor.putLong("expiryTimeMillis", l).apply();
            } else {
                activity.settings.setSubscriptionOngoing(false);
            }
        }
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
        // The dialog is null-checked here before isShowing, so this callback tolerates a dialog
        // that was never created.
        if (activity.dialog != null) {
            boolean flag1;
            if (activity.dialog.isShowing())
                flag1 = true;
            else
                flag1 = false;
            if (flag1)
                activity.dialog.dismiss();
        }
    }
}
