/*
 * Prepares a container for a native ad. Construction updates a session counter in the
 * "AdFrequencyPrefs" preferences and fills the container with a shimmer loading preview, which
 * AdEventListener later clears on failure or click. release removes the views, destroys the ad and
 * drops the activity and container references.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;

import fallback.NativeAdPlaceholder;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

public final class NativeAdHolder {
    public Activity activity;
    public ViewGroup container;
    public NativeAdPlaceholder placeholder;
    public final CrosshairSettings prefs;
    public NativeAd nativeAd;
    
    public NativeAdHolder(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        prefs = CrosshairSettings.getInstance();

        SharedPreferences sharedPref = activity.getSharedPreferences("AdFrequencyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();

        // The counter alternates as holders are built: a missing value reads as -1 and is stored
        // as 0, then 1, then back to 0, since any value of 1 or more resets it.
        int sessionCount = sharedPref.getInt("SessionCount", -1);

        if (sessionCount >= 1) {
            editor.putInt("SessionCount", 0);
        } else {
            editor.putInt("SessionCount", ++sessionCount);
        }

        editor.apply();

        LayoutInflater inflater = LayoutInflater.from(activity);
        @SuppressLint("InflateParams")
        View preview = inflater.inflate(R.layout.shimmer_layout_native_ads, null, false);
        container.addView(preview);
    }

    /**
     * A second call has no further effect because container and nativeAd are already null;
     * exceptions are printed rather than thrown.
     */
    public void release() {
        try {
            if (container != null) container.removeAllViews();

            if (nativeAd != null) nativeAd.destroy();

            nativeAd = null;
            activity = null;
            container = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
