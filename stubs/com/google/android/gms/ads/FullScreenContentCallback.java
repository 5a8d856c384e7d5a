/* Stand-in for the Mobile Ads SDK's callback of a full-screen (interstitial or rewarded) ad. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
