/*
 * Routes AdMob banner and native ad events to a holder, with mode deciding both how the target is
 * cast and which reaction runs. Mode 0 treats the target as a BannerAdHolder: a loaded banner
 * replaces the container's contents with its AdView, and clicks are counted in the settings
 * preferences. Mode 1, and any other mode for clicks, treats it as a NativeAdHolder: a failed load
 * swaps the loading preview for a placeholder, and a click empties the container.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Locale;

import fallback.NativeAdPlaceholder;

public final class AdEventListener extends AdListener {
    /**
     * Picks the branch in each callback, so it must match the runtime type of target or the casts
     * below throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public AdEventListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Only mode 1 has its own failure handling; every other mode, banners included, falls to
        // the superclass behaviour.
        switch (mode) {
            default: {
                super.onAdFailedToLoad(adError);

                break;
            }

            case 1: {
                NativeAdHolder holder = (NativeAdHolder) target;

                String error =
                        String.format(
                                Locale.getDefault(),
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(),
                                adError.getCode(),
                                adError.getMessage());
                Log.e("Admob Error", "Failed to load native ad with error " + error);

                // Clears the shimmer preview that NativeAdHolder added, so the placeholder is the
                // only thing left in the container.
                holder.container.removeAllViews();

                // The placeholder is built once per holder and reused on later failures.
                if (holder.placeholder == null) {
                    holder.placeholder = new NativeAdPlaceholder(holder.activity, holder.container);
                }
                holder.placeholder.show();

                break;
            }
        }
    }

    @Override
    public void onAdClicked() {

        switch (mode) {
            case 0: {

                super.onAdClicked();

                BannerAdHolder holder = (BannerAdHolder) target;

                // The count persists in preferences across launches: starting from 0 it reaches 6
                // after six clicks, and the seventh click finds 6 > 5 and destroys the AdView
                // instead of counting.
                if (holder.prefs.preferences.getInt("bannerAdClickCount", 0) > 5) {
                    //limit Reached
                    if (holder.adView != null) {
                        holder.adView.destroy();
                    }
                    Log.e("main", "BannerAdUtils onDestroy() limit Reached");
                } else {
                    //Increase the click count if the limit is not reached
                    int count = holder.prefs.preferences.getInt("bannerAdClickCount", 0) + 1;
                    holder.prefs.editor.putInt("bannerAdClickCount", count).apply();
                }

                break;
            }

            default: {
                super.onAdClicked();

                NativeAdHolder holder = (NativeAdHolder) target;
                holder.container.removeAllViews();

                break;
            }
        }
    }

    @Override
    public void onAdLoaded() {

        switch (mode) {
            case 0: {
                super.onAdLoaded();

                BannerAdHolder holder = (BannerAdHolder) target;
                // Removing the previous views first drops any earlier content before the AdView is
                // added.
                holder.container.removeAllViews();
                holder.container.addView(holder.adView);

                break;
            }

            default: {
                super.onAdLoaded();

                break;
            }
        }
    }
}
