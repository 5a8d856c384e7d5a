/*
 * Implements the billing view callbacks for the subscription screen by writing into the owning
 * activity's subscription list, loading dialog and settings, plus one button. Plan lists come
 * either from fixed resource strings or from loaded product details. Each fill clears the list
 * first and then refreshes the adapter if one exists. Purchase results update the stored
 * subscription state, pass the purchase on to the activity and report the outcome with a toast.
 */
package app.billing.ui;

import android.widget.Toast;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.material.button.MaterialButton;

import app.dispatch2.TaskDispatchRunnable;

import subscriptions.SubscriptionItem;

import f7.BillingViewContract;

import java.util.ArrayList;
import java.util.Iterator;

import z3.core.widget.crosshair.billing.BillingActivity;

public final class BillingUiCallbacks extends BillingViewContract {
    public final BillingActivity activity;
    public final MaterialButton button;

    public BillingUiCallbacks(BillingActivity billingactivity, MaterialButton materialbutton) {
        activity = billingactivity;
        button = materialbutton;
    }

    @Override
    public final void showConnectionError() {
        Toast.makeText(activity, "Failed to Connect to the Server", 0).show();
    }

    @Override
    public final void loadSubscriptionPlans() {
        // Clearing first means repeated calls replace the two fixed entries rather than appending
        // more.
        activity.subscriptionItems.clear();
        activity.subscriptionItems.add(new SubscriptionItem(activity.getString(2131951616), activity.getString(2131951620), activity.getString(2131951793), "impact_crosshair_pro_subs_monthly"));
        activity.subscriptionItems.add(new SubscriptionItem(activity.getString(2131951618), activity.getString(2131951621), activity.getString(2131951793), "impact_crosshair_pro_subs_weekly"));
        // The adapter may not exist yet when this runs, so the refresh is skipped; the list itself
        // is still filled.
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }


    @Override
    public final void onProductsLoaded(ArrayList arraylist) {
        activity.subscriptionItems.clear();
        for (Iterator iterator = arraylist.iterator(); iterator.hasNext();)
            activity.subscriptionItems.add(new SubscriptionItem((ProductDetails)iterator.next()));

        // 0 is View.VISIBLE; this method reveals the button only for a user whose settings say
        // they are subscribed, and never hides it.
        if (activity.settings.isSubscribed())
            button.setVisibility(0);
        if (activity.adapter != null)
            activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPurchaseCompleted(ProductDetails productdetails, Purchase purchase, boolean flag) {
        button.setVisibility(0);
        activity.settings.setSubscriptionOngoing(flag);
        // The flag is written both through the settings helper and directly under the
        // "isSubscriptionOngoing" key, and apply() stores it asynchronously.
        activity.settings.editor.putBoolean("isSubscriptionOngoing", flag).apply();
        // optBoolean defaults to true, so a missing "acknowledged" field skips the call; the call
        // also needs a non-null app controller.
        if (!purchase.c.optBoolean("acknowledged", true) && activity.appController != null)
            activity.appController.consumePurchase(purchase.b());
        activity.processPurchase(productdetails.c, purchase.b());
        String s;
        // A true flag picks one message and false the other, and either is shown as a long toast
        // (duration 1).
        if (flag)
            s = activity.getString(2131952089);
        else
            s = activity.getString(2131951802);
        Toast.makeText(activity, s, 1).show();
    }

    @Override
    public final void hideLoading() {
        if (activity.dialog.isShowing())
            activity.dialog.dismiss();
    }

    @Override
    public final void showLoading() {
        if (!activity.dialog.isShowing())
            activity.dialog.show();
    }

    @Override
    public final void handlePurchase(Purchase purchase) {

        // Only the first element of purchase.a() is used, so an empty list throws
        // IndexOutOfBoundsException.
        activity.processPurchase((String)purchase.a().get(0), purchase.b());
    }

    @Override
    public final void showPurchaseError(String s) {
        // The error text goes to a runnable posted on the UI thread, while the dialog is dismissed
        // immediately on the calling thread.
        activity.runOnUiThread(new TaskDispatchRunnable(2, this, s));
        if (activity.dialog.isShowing())
            activity.dialog.dismiss();
    }
}
