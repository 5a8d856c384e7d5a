/* Stand-in for the Mobile Ads SDK's native ad, as delivered by AdLoader; destroy() releases it. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    /** Nothing is held here to release. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
