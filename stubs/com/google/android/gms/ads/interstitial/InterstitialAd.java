/* Stand-in for the ads SDK's interstitial ad: a loaded full-screen ad that can be shown over an activity. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
