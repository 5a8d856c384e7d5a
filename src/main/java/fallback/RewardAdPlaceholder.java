package fallback;

import app.widget.ui.RewardRunnable;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;

/**
 * What the unlock screen shows when no rewarded ad could be loaded or shown: the failure result, which
 * tells the user and puts the reward button back to "Watch Ad".
 */
public final class RewardAdPlaceholder {
    public final RewardUnlockActivity activity;
    public RewardUnlockActivity container;

    public RewardAdPlaceholder(RewardUnlockActivity activity) {
        this.activity = activity;
        this.container = activity;
    }

    public void show() {
        container.runOnUiThread(new RewardRunnable(container, 1));
    }
}
