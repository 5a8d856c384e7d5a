package app.listeners;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.NativeAdHolder;
import z3.core.widget.crosshair.R;

/**
 * Told when a native ad has loaded. Kind 11, the CUSTOM tab's ad: its holder keeps the ad and releases it
 * with the list; the ad's view takes the shimmer's place, and a tap on it is the ad's click. An ad that arrives
 * after the release is destroyed at once.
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
        View adView = LayoutInflater.from(holder.activity).inflate(R.layout.native_ad_view, holder.container, false);
        adView.setOnClickListener(v -> ad.performClick(null));
        holder.container.removeAllViews();
        holder.container.addView(adView);
    }
}
