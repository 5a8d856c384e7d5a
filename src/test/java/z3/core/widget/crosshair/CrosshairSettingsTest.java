/*
 * Checks that a reward in the settings singleton counts as unlocked only while its stored expiry
 * time, kept under rewardExpiryTime_ plus the reward name, is still in the future.
 */
package z3.core.widget.crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class CrosshairSettingsTest {
    @Test
    public void anExpiredRewardNoLongerCounts() {
        CrosshairSettings settings = CrosshairSettings.getInstance();
        settings.editor.putStringSet("unlockedRewards", new HashSet<>(Collections.singleton("AMBIENT_LEVEL")))
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + 60_000).apply();
        assertEquals(Collections.singleton("AMBIENT_LEVEL"), settings.getUnlockedFeatures());
        // Moving the expiry 1 ms into the past removes the reward from the result, although it is
        // still in the stored set.
        settings.editor.putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() - 1).apply();
        assertTrue(settings.getUnlockedFeatures().isEmpty());
    }
}
