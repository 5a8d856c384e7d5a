/*
 * Shows the rewarded-ads terms layout and nothing else; as a BaseActivity it also registers the
 * overlay permission launcher on create.
 */
package z3.core.widget.crosshair.ads.rewards;

import android.os.Bundle;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The terms of the rewarded ads. */
public class RewardAdsTermsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_ads_terms);
    }
}
