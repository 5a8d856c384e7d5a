/*
 * Exercises the reward-ad unlock screen using the test ad library, whose static
 * MobileAds.loadError decides whether a load fails. A click on the reward button requests an ad
 * and shows a waiting state. Idling the main looper lets the load and reward callbacks run. The
 * @After hook clears the static error so that tests run later load successfully.
 */
package z3.core.widget.crosshair.ads.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ResetDialog;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.billing.BillingActivity;

@RunWith(RobolectricTestRunner.class)
public class RewardUnlockActivityTest {

    private RewardUnlockActivity open() {
        return Robolectric.buildActivity(RewardUnlockActivity.class).setup().get();
    }

    @After
    public void loadsSucceedAgain() {
        // loadError is static and shared by every test in the run, so it must be cleared here or
        // later loads would fail too.
        MobileAds.loadError = null;
    }

    @Test
    public void watchingTheAdUnlocksTheAmbientLevelFor24Hours() {
        RewardUnlockActivity activity = open();
        activity.rewardButton.performClick();
        // Before the looper runs, the button shows "Please wait..." with a start drawable.
        assertEquals("Please wait...", activity.rewardButton.getText().toString());
        assertNotNull(activity.rewardButton.getCompoundDrawablesRelative()[0]);

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feature Unlocked!", activity.rewardButton.getText().toString());
        assertFalse(activity.rewardButton.isEnabled());
        CrosshairSettings settings = CrosshairSettings.getInstance();
        assertTrue(settings.getUnlockedRewards().contains("AMBIENT_LEVEL"));
        // The time left must lie in (86,000,000, 86,400,000] ms. 24 h is 86,400,000 ms, and the
        // 400 s margin covers time spent during the test.
        long left = settings.preferences.getLong("rewardExpiryTime_AMBIENT_LEVEL", 0) - System.currentTimeMillis();
        assertTrue(left > 86_000_000L && left <= 86_400_000L);
    }

    @Test
    public void aFailedLoadPutsTheButtonBackForAnotherTry() {
        // Load error code 3 with "No fill." makes the load fail. After idling, the button is back
        // to "Watch Ad" and adLoadRequested is cleared so another click can request again, and
        // nothing is unlocked.
        MobileAds.loadError = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        RewardUnlockActivity activity = open();
        activity.rewardButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Watch Ad", activity.rewardButton.getText().toString());
        assertFalse(activity.adLoadRequested);
        assertTrue(CrosshairSettings.getInstance().getUnlockedRewards().isEmpty());
    }

    @Test
    public void theOtherButtonsAndTheTermsLinkOpenTheirScreens() {
        RewardUnlockActivity activity = open();
        // The info button adds ResetDialog as the first fragment, and the pro button starts
        // BillingActivity.
        activity.findViewById(R.id.infoButton).performClick();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof ResetDialog);

        activity.findViewById(R.id.proButton).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TextView terms = activity.findViewById(R.id.termsText);
        // The first ClickableSpan in the terms text is called directly, since a click on the
        // TextView would not pick out the span; it starts RewardAdsTermsActivity.
        ClickableSpan[] spans = ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class);
        spans[0].onClick(terms);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardAdsTermsActivity.class.getName(), started.getComponent().getClassName());
    }
}
