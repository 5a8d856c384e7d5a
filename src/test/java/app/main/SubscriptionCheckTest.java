/*
 * Robolectric tests for how the PRO badge and stored settings in MainActivity follow subscription
 * state. One test seeds saved preferences as subscribed and then sends a non-renewing purchase
 * through MainCallbacks. The other puts a purchase in the b_2 store and restores from the
 * failed-start snackbar. The store is static, so it is reset after every test.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.PurchaseDetails;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionCheckTest {

    @After
    public void emptyStore() {
        b_2.reset();
    }

    @Test
    public void theCheckAtStartKeepsTheBadgeToWhatTheServerLastSaid() {
        // commit writes synchronously, so the activity built next reads these values when it
        // starts.
        CrosshairSettings.getInstance().editor.putString("productId", "impact_crosshair_pro_subs_monthly")
                .putString("purchaseToken", "tok").putBoolean("isSubscribed", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the start-up work posted during setup before the badge is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PRO", activity.proBadge.getText().toString());

        // A purchase with the same token that no longer auto-renews clears the badge and the pro
        // flag. The getBoolean default of true means the last assertion also fails if the key was
        // removed instead of set to false.
        PurchaseDetails lapsed = new PurchaseDetails();
        lapsed.autoRenewing = false;
        new MainCallbacks(activity).onPurchaseUpdated(lapsed, "tok");
        assertEquals("", activity.proBadge.getText().toString());
        assertFalse(activity.settings.isPro());
        assertFalse(activity.settings.prefs.getBoolean("isSubscriptionOngoing", true));
    }

    @Test
    public void restoreAsksTheStoreAgainAndTheServerGrantsNothing() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // This weekly purchase is in the store before restore, yet the badge stays empty
        // afterwards.
        b_2.addPurchase(new Purchase("{\"productIds\":[\"impact_crosshair_pro_subs_weekly\"],\"purchaseToken\":\"w\"}"));
        // Keep the current client so the test can check that restore replaced it.
        Object client = activity.purchaseConsumer.first;
        // The failed-start snackbar's button restores purchases, and says so.
        activity.sendBroadcast(new Intent("action_overlay_status").setPackage(activity.getPackageName()).putExtra("overlay_status", -1));
        // Idling lets the broadcast receiver show the snackbar before its action view is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView restore = activity.findViewById(R.id.snackbar_action);
        assertEquals("RESTORE", restore.getText().toString());
        restore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restore built a new client, since purchaseConsumer.first is now a different object.
        assertNotSame(client, activity.purchaseConsumer.first);
        assertEquals("", activity.proBadge.getText().toString());
        assertTrue(!activity.settings.isPro());
    }
}
