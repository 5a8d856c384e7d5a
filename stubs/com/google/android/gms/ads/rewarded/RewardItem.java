/* Stand-in for the Mobile Ads SDK's reward item: the reward a rewarded ad grants. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
