/*
 * Tests the subscription plans screen against the billing stub b_2, whose static products,
 * purchases and setupResponse decide what the store returns. open() reaches the screen from the
 * reward screen's Pro button and idles so that the connection and product query finish before the
 * asserts. A row click launches a purchase flow answered by the stub, and a purchase queued before
 * the click is what the flow returns. The tests check where the list comes from, the stored
 * product id and token, the waiting dialog, and that isPro stays false throughout.
 */
package z3.core.widget.crosshair.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.google.android.material.card.MaterialCardView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.main.UrlLoadingWebViewClient;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /** The plans screen as the reward screen's Pro button opens it, once the store has answered. */
    private BillingActivity open() {
        // The Pro button's intent is used as started, so the screen gets whatever extras the real
        // path gives it.
        RewardUnlockActivity rewards = Robolectric.buildActivity(RewardUnlockActivity.class).setup().get();
        rewards.findViewById(R.id.proButton).performClick();
        Intent intent = shadowOf(rewards).getNextStartedActivity();
        BillingActivity activity = Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
        // Idling lets the store connection and product query answer before the caller looks at the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * position is a child index of the laid-out plans list.
     */
    private static View row(BillingActivity activity, int position) {
        return ((ViewGroup) activity.findViewById(R.id.plansList)).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * One weekly subscription with a single offer priced $1.00; the last constructor argument is
     * passed as null.
     */
    private static ProductDetails weekly() {
        return new ProductDetails("impact_crosshair_pro_subs_weekly", "Weekly", "All shapes",
                Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer-w", "$1.00")), null);
    }

    @After
    public void emptyStore() {
        // b_2 keeps its products, purchases and setupResponse in static state, so without this
        // reset they would carry into the next test.
        b_2.reset();
    }

    @Test
    public void thePlansComeFromTheStoreElseFromTheAppsStringsAndAFailedConnectionIsShown() {
        // With an empty store the screen falls back to two plans built from string resources, with
        // price_unavailable and null details, and hides the manage button.
        BillingActivity activity = open();
        assertEquals(2, activity.subscriptionItems.size());
        assertEquals(activity.getString(R.string.pro_monthly), activity.subscriptionItems.get(0).title);
        assertEquals(activity.getString(R.string.price_unavailable), activity.subscriptionItems.get(1).price);
        assertNull(activity.subscriptionItems.get(0).details);
        assertEquals(View.GONE, activity.findViewById(R.id.manageButton).getVisibility());
        assertEquals(activity.getString(R.string.pro_weekly), text(row(activity, 1), R.id.planTitle));
        assertEquals(activity.getString(R.string.pro_weekly_description), text(row(activity, 1), R.id.planDescription));

        // Once the weekly product is added, the list holds only that product, and the row shows
        // its $1.00 offer price.
        b_2.addProduct(weekly());
        activity = open();
        assertEquals(1, activity.subscriptionItems.size());
        assertEquals("$1.00", activity.subscriptionItems.get(0).price);
        assertEquals("impact_crosshair_pro_subs_weekly", activity.subscriptionItems.get(0).productId);
        assertEquals("$1.00", text(row(activity, 0), R.id.planPrice));

        // setupResponse 3 makes the connection fail, which shows the toast and leaves the list
        // empty.
        b_2.setupResponse = 3;
        activity = open();
        assertEquals("Failed to Connect to the Server", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.subscriptionItems.isEmpty());
    }

    @Test
    public void aRowClickLaunchesAFlowThatEndsCancelledOrAPlanChangeThatFindsNoSubscription() {
        b_2.addProduct(weekly());
        BillingActivity activity = open();
        // With no purchase queued the flow ends cancelled: the dialog is closed and no product id
        // is stored.
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.dialog.isShowing());
        assertNull(activity.settings.getProductId());

        // commit writes at once, marking the user as subscribed on monthly. notifyDataSetChanged
        // rebinds the rows, so the next click sees an existing plan. The dialog shows while the
        // stub is answering and is closed after idling, with the monthly id unchanged.
        activity.settings.editor.putBoolean("isSubscribed", true).putString("productId", "impact_crosshair_pro_subs_monthly").commit();
        activity.adapter.notifyDataSetChanged();
        row(activity, 0).performClick();
        assertTrue(activity.dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.dialog.isShowing());
        assertEquals("impact_crosshair_pro_subs_monthly", activity.settings.getProductId());
    }

    @Test
    public void aPurchaseTheTestHandsTheUserIsAcknowledgedAndCheckedButGrantsNothing() throws Exception {
        b_2.addProduct(weekly());
        // The queued purchase is auto-renewing and not yet acknowledged. The flow returns it and
        // the screen shows the manage button, stores the ongoing flag and product id, shows the
        // thanks toast, and marks the row pending and checked. isPro stays false.
        b_2.addPurchase(new Purchase("{\"productIds\":[\"impact_crosshair_pro_subs_weekly\"],\"purchaseToken\":\"w\","
                + "\"autoRenewing\":true,\"acknowledged\":false}"));
        BillingActivity activity = open();
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.manageButton).getVisibility());
        assertTrue(activity.settings.prefs.getBoolean("isSubscriptionOngoing", false));
        assertEquals("impact_crosshair_pro_subs_weekly", activity.settings.getProductId());
        assertEquals(activity.getString(R.string.purchase_thanks), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.plan_pending), text(row(activity, 0), R.id.planStatus));
        assertTrue(((MaterialCardView) row(activity, 0)).isChecked());
        assertFalse(activity.dialog.isShowing());
        assertFalse(activity.settings.isPro());
    }

    @Test
    public void aPlanBoughtAfterARestoreIsStoredAsBeforeIt() throws Exception {
        b_2.addProduct(weekly());
        BillingActivity activity = open();
        // The subscribe button first runs a restore with nothing owned; a purchase made after it
        // must still be stored as it would be without the restore.
        activity.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        b_2.addPurchase(new Purchase("{\"productIds\":[\"impact_crosshair_pro_subs_weekly\"],\"purchaseToken\":\"w\","
                + "\"autoRenewing\":true,\"acknowledged\":false}"));
        row(activity, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.settings.prefs.getBoolean("isSubscriptionOngoing", false));
        assertEquals(activity.getString(R.string.purchase_thanks), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void restoringAnOwnedPurchaseStoresItButTheServerGrantsNothing() throws Exception {
        BillingActivity activity = open();
        // A restore with an owned monthly purchase stores its product id and its token "tok",
        // closes the dialog and leaves isPro false.
        b_2.addPurchase(new Purchase("{\"productIds\":[\"impact_crosshair_pro_subs_monthly\"],\"purchaseToken\":\"tok\"}"));
        activity.findViewById(R.id.subscribeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CrosshairSettings settings = CrosshairSettings.getInstance();
        assertEquals("impact_crosshair_pro_subs_monthly", settings.getProductId());
        assertEquals("tok", settings.preferences.getString("purchaseToken", ""));
        assertFalse(activity.dialog.isShowing());
        assertFalse(settings.isPro());

        settings.setSubscribed(true);
        // Once subscribed, the button shows the already-active toast; no idle is needed before the
        // check.
        activity.findViewById(R.id.subscribeButton).performClick();
        assertEquals("Subscription Already Active :)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theManageButtonOpensTheStoresSubscriptionsAndTheTermsStayInApp() {
        BillingActivity activity = open();
        // The manage button opens the Play subscriptions page for this package through
        // ACTION_VIEW.
        activity.findViewById(R.id.manageButton).performClick();
        Intent manage = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName(), manage.getDataString());

        TextView terms = activity.findViewById(R.id.termsText);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The terms span starts BillingTermsActivity, which uses UrlLoadingWebViewClient and loads
        // HTML containing "Terms of Subscription" through loadDataWithBaseURL.
        BillingTermsActivity termsActivity = Robolectric.buildActivity(BillingTermsActivity.class, intent).setup().get();
        assertTrue(shadowOf(termsActivity.webView).getWebViewClient() instanceof UrlLoadingWebViewClient);
        assertTrue(shadowOf(termsActivity.webView).getLastLoadDataWithBaseURL().data.contains("Terms of Subscription"));
    }
}
