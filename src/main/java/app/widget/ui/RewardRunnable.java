/*
 * Kind 0 marks the activity's reward button as unlocked and disables it. It then adds
 * AMBIENT_LEVEL to the stored unlocked-reward set and stores an expiry one day ahead. Any other
 * kind shows a failure toast and resets the button so that another ad load can be requested.
 */
package app.widget.ui;

import app.binding.BackgroundBinding;

import android.widget.Toast;

import java.util.Set;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;

public final class RewardRunnable implements Runnable {
	public final int kind;
	public final RewardUnlockActivity activity;

	public RewardRunnable(RewardUnlockActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				RewardUnlockActivity act = this.activity;
				act.rewardButton.setIcon(null);
				act.rewardButton.setText("Feature Unlocked!");
				act.rewardButton.setOnClickListener(null);
				act.rewardButton.setEnabled(false);
				// settingsBinding is created here only when it is missing and the user is not
				// subscribed.
				if (!act.billingHelper.isSubscribed() && act.settingsBinding == null) {
					act.settingsBinding = new BackgroundBinding(3);
				}
				BackgroundBinding binding = act.settingsBinding;
				CrosshairSettings settings = (CrosshairSettings) binding.settings;
				// AMBIENT_LEVEL is added to the set from getUnlockedRewards, and that set is
				// written back under "unlockedRewards". Adding an entry that is already present
				// leaves the set unchanged.
				Set<String> unlockedRewards = settings.getUnlockedRewards();
				unlockedRewards.add("AMBIENT_LEVEL");
				((CrosshairSettings) binding.settings).editor
						.putStringSet("unlockedRewards", unlockedRewards).apply();
				// 86400000 ms is 24 hours, so the expiry is one day from now and is stored under a
				// key specific to AMBIENT_LEVEL.
				long expiryTime = System.currentTimeMillis() + 86400000L;
				settings.editor.putLong("rewardExpiryTime_AMBIENT_LEVEL", expiryTime).apply();
				break;
			}
			default: {
				RewardUnlockActivity act = this.activity;
				Toast.makeText(act, "Ad Failed to Load! Try again later", Toast.LENGTH_SHORT).show();
				act.rewardButton.setText("Watch Ad");
				act.rewardButton.setIcon(null);
				// Clearing adLoadRequested lets the next click on the reward button start a new
				// load.
				act.adLoadRequested = false;
				break;
			}
		}
	}
}
