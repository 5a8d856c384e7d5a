/*
 * Receives the MobileAds initialization callback and hands the interstitial preload, DelayedTask
 * action 2, to the activity's UI thread.
 */
package app.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import z3.core.widget.crosshair.activity.MainActivity;

// MobileAds.initialize callback
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise; the status argument is never read.
        activity.runOnUiThread(new DelayedTask(activity, 2));
    }
}
