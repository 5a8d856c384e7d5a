/*
 * Tests the rewards list screen: a timed reward row's countdown and expiry, a rebind with a new
 * expiry, and the banner's click cap. openWithAmbientLevelLeft seeds the unlocked set and the
 * expiry time before the drawer opens the screen. It then idles the main looper so that the posted
 * work runs. Robolectric's paused looper lets idleFor move the clock forward, so the countdown can
 * be driven through hours without waiting.
 */
package z3.core.widget.crosshair.ads.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;
import java.util.HashSet;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class RewardPlansActivityTest {

    /**
     * The expiry is wall-clock now plus millisLeft. It is written before the drawer opens the
     * screen, so the first bind already sees the AMBIENT_LEVEL reward.
     */
    private RewardPlansActivity openWithAmbientLevelLeft(long millisLeft) {
        CrosshairSettings.getInstance().editor
                .putStringSet("unlockedRewards", new HashSet<>(Collections.singleton("AMBIENT_LEVEL")))
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + millisLeft).apply();
        // Reached as a user does: the main screen's drawer, Rewards.
        RewardPlansActivity activity = SettingsPath.drawer(RewardPlansActivity.class, 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void theAmbientLevelRowCountsDownAndFinishes() {
        // 3,630,000 ms is 1 h 0 min 30 s, so the subtitle starts "01:00:"; the row is the only
        // child, so the list holds just this reward.
        RewardPlansActivity activity = openWithAmbientLevelLeft(3_630_000L);
        ViewGroup list = activity.findViewById(R.id.rewardList);
        assertEquals(1, list.getChildCount());
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("Ambient Level", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.ambient_level), ((TextView) row.findViewById(R.id.value)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.subtitle)).getText().toString().startsWith("01:00:"));
        assertEquals(4, ((ProgressBar) row.findViewById(R.id.progressBar)).getProgress());

        // Two hours of looper time is past the expiry: the row reads Finished, and the reward is
        // removed from the stored unlocked set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertEquals("Finished", ((TextView) row.findViewById(R.id.subtitle)).getText().toString());
        assertFalse(CrosshairSettings.getInstance().preferences.getStringSet("unlockedRewards", null).contains("AMBIENT_LEVEL"));
    }

    @Test
    public void aRowBoundAgainCountsOnlyItsNewTime() {
        RewardPlansActivity activity = openWithAmbientLevelLeft(60_000L);
        // The row starts with 60 s left, then the expiry is moved to 3,630 s ahead and row 0 is
        // rebound. Two minutes later 3,510 s remain, which is 58 min 30 s, so the subtitle reads
        // "00:58:". The reward stays unlocked, which shows that the first 60 s timer no longer
        // counts.
        CrosshairSettings.getInstance().editor.putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + 3_630_000L).apply();
        RecyclerView list = activity.findViewById(R.id.rewardList);
        list.getAdapter().notifyItemChanged(0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.subtitle)).getText().toString().startsWith("00:58:"));
        assertTrue(CrosshairSettings.getInstance().preferences.getStringSet("unlockedRewards", null).contains("AMBIENT_LEVEL"));
    }

    @Test
    public void theBannerGoesAfterItsClickCap() {
        RewardPlansActivity activity = openWithAmbientLevelLeft(60_000L);
        ViewGroup container = activity.findViewById(R.id.bannerContainer);
        assertTrue(container.getChildAt(0) instanceof AdView);
        AdView banner = (AdView) container.getChildAt(0);
        // Six clicks are counted into bannerAdClickCount while the banner stays; the seventh
        // removes it from the container.
        for (int i = 0; i < 6; i++) {
            banner.performClick();
        }
        assertEquals(6, CrosshairSettings.getInstance().preferences.getInt("bannerAdClickCount", 0));
        assertEquals(1, container.getChildCount());
        banner.performClick();
        assertEquals(0, container.getChildCount());
    }
}
