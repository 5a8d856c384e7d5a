/*
 * Bundles what AdEventListener needs in mode 0: the activity, the container that receives the
 * banner, and the settings singleton whose preferences hold the click count; adView is assigned
 * after construction.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.ads.rewards.RewardPlansActivity;

public final class BannerAdHolder {
    public final RewardPlansActivity activity;
    public final ViewGroup container;
    public final CrosshairSettings prefs;
    public AdView adView;
    
    public BannerAdHolder(RewardPlansActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        this.prefs = CrosshairSettings.getInstance();
    }
}
