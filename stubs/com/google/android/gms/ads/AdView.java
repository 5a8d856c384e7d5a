/*
 * Stand-in for the Mobile Ads SDK's banner view, with no network: loadAd tells the listener the banner loaded
 * (or failed, when a test set MobileAds.loadError), on the main thread; the banner shows the word "Ad", a tap
 * on it is an ad click, and destroy() takes it off the screen for good.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.BLACK);
        label.setBackgroundColor(Color.rgb(255, 224, 130));
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * context.getResources().getDisplayMetrics().density)));
        setOnClickListener(v -> {
            if (!destroyed && listener != null) {
                listener.onAdClicked();
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        LoadAdError error = MobileAds.loadError;
        MobileAds.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (error != null) {
                listener.onAdFailedToLoad(error);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
