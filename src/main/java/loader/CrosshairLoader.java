package loader;

import app.ads.RewardAdManager;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Kind 12: told by the rewarded ad that the user earned the reward, it marks the reward pending. */
public final class CrosshairLoader implements OnUserEarnedRewardListener {
    public final RewardAdManager owner;
    public final int kind;

    public CrosshairLoader(RewardAdManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        owner.rewardPending = true;
    }
}
