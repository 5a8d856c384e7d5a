package app.listeners;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.NativeAdHolder;

/**
 * Told when a native ad has loaded. Kind 11, the CUSTOM tab's ad: its holder keeps the ad and releases it
 * with the list; an ad that arrives after the release is destroyed at once. The ad's own view is not built
 * here: the shimmer stays in the container.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Object owner;
    public final int kind;

    public NativeAdListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        NativeAdHolder holder = (NativeAdHolder) owner;
        if (holder.activity == null) {
            ad.destroy();
            return;
        }
        if (holder.nativeAd != null) {
            holder.nativeAd.destroy();
        }
        holder.nativeAd = ad;
    }
}
