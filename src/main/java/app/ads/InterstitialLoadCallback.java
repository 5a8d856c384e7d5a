/*
 * Stores the outcome of an interstitial load in its InterstitialAdManager: success sets the ad and
 * the loaded flag, and failure clears both.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdManager owner;

    public InterstitialLoadCallback(InterstitialAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

        owner.interstitialAd = interstitialAd;

        owner.loaded = true;

        // Passing this callback with mode 0 lets FullScreenAdCallback reach the manager through
        // owner when the ad closes or fails to show.
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 0));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        Log.d("InterstitialAdUtils", loadAdError.toString());

        owner.interstitialAd = null;

        owner.loaded = false;
    }
}
