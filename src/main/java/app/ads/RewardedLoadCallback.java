/*
 * Handles the result of a rewarded ad request for its RewardAdManager. A loaded ad is shown at
 * once. A failed or null result leaves rewardedAd null and shows a RewardAdPlaceholder in the
 * container activity instead.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import fallback.RewardAdPlaceholder;
import loader.CrosshairLoader;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardAdManager owner;

    public RewardedLoadCallback(RewardAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        /**
         * Called when an ad request failed.
         */
        // Handle the error.
        Log.e("RewardedAd", "Ad failed " + adError);
        owner.rewardedAd = null;
        // The placeholder is built once per manager, and its container is reassigned before every
        // show.
        if (owner.placeholder == null) owner.placeholder = new RewardAdPlaceholder(owner.activity);
        owner.placeholder.container = owner.container;
        owner.placeholder.show();
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        /**
         * Called when an ad request loaded.
         */
        owner.rewardedAd = rewardedAd;
        Log.e("RewardedAd", "Ad was loaded.");

        if (owner.rewardedAd != null) {
            // The callback is attached before show so that dismissal and show failures reach
            // FullScreenAdCallback's rewarded branch.
            owner.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(owner, 1));

            // The second argument receives the earned-reward event; it is a CrosshairLoader built
            // with this manager and the value 12.
            owner.rewardedAd.show(owner.activity, new CrosshairLoader(owner, 12));
        } else {
            if (owner.placeholder == null) {
                owner.placeholder = new RewardAdPlaceholder(owner.activity);
            }
            owner.placeholder.container = owner.container;
            owner.placeholder.show();
            Log.e("RewardedAd", "The rewarded ad wasn't ready yet.");
        }
    }
}
