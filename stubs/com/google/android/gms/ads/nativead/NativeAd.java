/*
 * Stand-in for the Mobile Ads SDK's native ad, as delivered by AdLoader: performClick() reports a click to the
 * loader's ad listener; destroy() releases it.
 */
package com.google.android.gms.ads.nativead;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    private final AdListener listener;

    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public void performClick(Bundle clickData) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** Nothing is held here to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
