/* Stand-in for the Mobile Ads SDK's listener of banner and native ad events; each event does nothing here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }
}
