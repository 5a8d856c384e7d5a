/*
 * Shared state for one rewarded ad request, which RewardedLoadCallback and FullScreenAdCallback
 * read and write.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import fallback.RewardAdPlaceholder;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;

public final class RewardAdManager {

    /**
     * activity builds and shows the ad and placeholder; container runs UI-thread work and hosts
     * the placeholder.
     */
    public final RewardUnlockActivity activity, container;

    public final CrosshairSettings prefs;

    public RewardAdPlaceholder placeholder;

    public RewardedAd rewardedAd;

    /**
     * Starts false and is passed to RewardResultTask when the ad is dismissed.
     */
    public boolean rewardPending = false;

    public RewardAdManager(RewardUnlockActivity activity, RewardUnlockActivity container) {
        this.activity = activity;
        this.container = container;
        this.prefs = CrosshairSettings.getInstance();
    }
}
