/*
 * Holds a single interstitial ad and its loaded and shown flags. InterstitialLoadCallback and
 * FullScreenAdCallback update these as the ad loads, shows and closes.
 */
package app.ads;

import android.app.Activity;

import androidx.appcompat.app.a_2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdManager {

    public final Activity activity;

    public final String adUnitId;

    public InterstitialAd interstitialAd;

    public boolean loaded = false;

    public boolean shown = false;

    public a_2 listener;

    public InterstitialAdManager(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return (interstitialAd != null && loaded && !shown);
    }

    /**
     * Shows only when an ad is loaded, but clears loaded either way, so a second call shows
     * nothing until the next successful load.
     */
    public void show() {

        if (interstitialAd != null && loaded) interstitialAd.show(activity);
        loaded = false;
    }
}
