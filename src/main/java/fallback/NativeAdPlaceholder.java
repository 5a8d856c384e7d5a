package fallback;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import z3.core.widget.crosshair.R;

/** The fallback for the native ad slot when no native ad loads: a plain panel in the ad's place. */
public final class NativeAdPlaceholder {
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdPlaceholder(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void show() {
        container.addView(LayoutInflater.from(activity).inflate(R.layout.native_ad_placeholder, container, false));
    }
}
