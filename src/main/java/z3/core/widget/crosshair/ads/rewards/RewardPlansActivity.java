/*
 * Lists the unlocked rewards and may show a banner. onCreate builds a RewardPlansAdapter from this
 * activity, a BackgroundBinding and the reward ids taken from that binding's settings. It then
 * creates and loads an AdView only when the user is not ad-free, and onDestroy releases that view
 * when it was made.
 */
package z3.core.widget.crosshair.ads.rewards;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.ads.AdEventListener;
import app.ads.BannerAdHolder;
import app.binding.BackgroundBinding;
import ui.rewards.RewardPlansAdapter;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The unlocked rewards, each with its countdown, and a banner ad below them unless the user is ad-free. */
public class RewardPlansActivity extends BaseActivity {
    /**
     * Holds the banner container, the ad-free check and the AdView, which stays null for ad-free
     * users.
     */
    public BannerAdHolder bannerAdHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_plans);

        RewardPlansAdapter adapter = new RewardPlansAdapter();
        adapter.activity = this;
        adapter.storage = new BackgroundBinding(3);
        // The binding's settings object is cast to CrosshairSettings to read the unlocked reward
        // ids.
        adapter.rewardIds = ((CrosshairSettings) adapter.storage.settings).getUnlockedRewards();
        RecyclerView list = findViewById(R.id.rewardList);
        list.setAdapter(adapter);

        bannerAdHolder = new BannerAdHolder(this, (ViewGroup) findViewById(R.id.bannerContainer));
        if (!bannerAdHolder.prefs.isAdFree()) {
            bannerAdHolder.adView = new AdView(this);
            bannerAdHolder.adView.setAdListener(new AdEventListener(bannerAdHolder, 0));
            bannerAdHolder.adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers ad-free users, for whom no AdView was made.
        if (bannerAdHolder.adView != null) {
            bannerAdHolder.adView.destroy();
        }
        super.onDestroy();
    }
}
