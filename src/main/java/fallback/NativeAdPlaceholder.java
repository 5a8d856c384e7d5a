package fallback;

import android.app.Activity;
import android.view.ViewGroup;

/** The fallback for the native ad slot when no native ad loads (the native-ad job fills what it shows). */
public final class NativeAdPlaceholder {
    public final Activity activity;
    public final ViewGroup container;

    public NativeAdPlaceholder(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public void show() {
    }
}
