package app.main;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import z3.core.widget.crosshair.activity.MainActivity;

// MobileAds.initialize callback
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationstatus) {
        int requestCode = MainActivity.requestCode;
        activity.runOnUiThread(new DelayedTask(activity, 2));
    }
}
