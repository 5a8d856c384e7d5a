package tasks;

import app.widget.ui.RewardRunnable;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;

/** Runs after the rewarded ad closes: the unlock when the reward was earned (kind 0), else the failure result. */
public final class RewardResultTask implements Runnable {
    public final RewardUnlockActivity activity;
    public final boolean rewarded;

    public RewardResultTask(RewardUnlockActivity activity, boolean rewarded) {
        this.activity = activity;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        new RewardRunnable(activity, rewarded ? 0 : 1).run();
    }
}
