/*
 * Reacts to full-screen ad lifecycle events for one of two owner types chosen by mode. In mode 0
 * the owner is an InterstitialLoadCallback, and state is written back to its
 * InterstitialAdManager; any other mode treats the owner as a RewardAdManager. Dismissal or
 * failure to show clears the stored ad in both cases. An interstitial then calls C on the
 * manager's listener and records whether it was shown, while a rewarded ad either posts the reward
 * result to the UI thread or falls back to a placeholder.
 */
package app.ads;

import android.util.Log;

import androidx.appcompat.app.a_2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import fallback.RewardAdPlaceholder;
import tasks.RewardResultTask;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int mode;
    public final Object owner;

    public FullScreenAdCallback(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {

        switch (mode) {
            case 0: {
                /**
                 * Called when fullscreen content is dismissed.
                 */
                Log.d("InterstitialAdUtils", "Ad dismissed fullscreen content.");

                // The manager is reached through the load callback's owner field, because
                // InterstitialLoadCallback passes itself as this callback's owner.
                a_2 listener = ((InterstitialLoadCallback) owner).owner.listener;
                // shown is set only when a listener exists; once true, the manager's isReady
                // returns false.
                if (listener != null) {
                    listener.C();
                    ((InterstitialLoadCallback) owner).owner.shown = true;
                }
                ((InterstitialLoadCallback) owner).owner.interstitialAd = null;

                break;
            }

            default : {

                Log.d("TAG", "Ad dismissed fullscreen content.");
                RewardAdManager manager = (RewardAdManager) owner;
                manager.rewardedAd = null;
                // rewardPending is read at dismissal time and handed to RewardResultTask, which
                // runs on the container activity's UI thread.
                manager.container.runOnUiThread(new RewardResultTask(manager.container, manager.rewardPending));

                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        switch (mode) {
            case 0: {
                /**
                 * Called when fullscreen content failed to show.
                 */
                Log.e("InterstitialAdUtils", "Ad failed to show fullscreen content.");

                a_2 listener = ((InterstitialLoadCallback) owner).owner.listener;
                if (listener != null) {
                    listener.C();
                    ((InterstitialLoadCallback) owner).owner.shown = false;
                }
                ((InterstitialLoadCallback) owner).owner.interstitialAd = null;

                break;
            }

            default: {

                // Called when fullscreen content failed to show.

                Log.e("TAG", "Ad failed to show fullscreen content.");
                RewardAdManager manager = (RewardAdManager) owner;
                manager.rewardedAd = null;

                // The placeholder is built once per manager, and its container is reassigned
                // before every show.
                if (manager.placeholder == null) {
                    manager.placeholder = new RewardAdPlaceholder(manager.activity);
                }
                manager.placeholder.container = manager.container;
                manager.placeholder.show();

                break;
            }
        }
    }

    @Override
    public void onAdImpression() {

        switch (mode) {
            case 0: {
                super.onAdImpression();

                // Forwards the impression through y, and skips it when no listener is set.
                a_2 listener = ((InterstitialLoadCallback) owner).owner.listener;
                if (listener != null) listener.y();

                break;
            }

            default : {
                super.onAdImpression();
                /**
                 * Called when an impression is recorded for an ad.
                 */

                break;
            }
        }
    }
}
