package app.main;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialLoadCallback;
import app.common.AppDialogController;
import app.ui.AppController;
import app.util.ActivityUtils;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.activity.MainActivity;

/**
 * One runnable for several deferred steps, selected by action. Any action other than 0, 1 or 2
 * shows the update snackbar.
 */
public final class DelayedTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public DelayedTask(MainActivity a, int action) {
        this.action = action;
        this.activity = a;
    }

    @Override
    public final void run() {
        MainActivity a = this.activity;
        switch (action) {
            case 0: { // initialize ads
                int requestCode = MainActivity.requestCode;
                // Completion posts action 2, so preloading starts only after ads are initialized.
                MobileAds.initialize(a, new AdsInitListener(a));
                break;
            }
            case 1: { // show the interstitial, or hide the dialog when there is none
                InterstitialAdManager iamanger = a.interstitialAdManager;
                if (iamanger != null) {
                    // The listener is attached before show. With no manager, the dialog controller
                    // is hidden at once instead.
                    iamanger.listener = new AdLoadingDialog(a);
                    iamanger.show();
                } else {
                    AppDialogController d = a.dialogController;
                    if (d != null) d.hide();
                }
                break;
            }
            case 2: { // preload interstitial
                InterstitialAdManager iamanger = a.interstitialAdManager;
                if (iamanger != null) {
                    // Loads only when no ad is loaded and the user is not pro. In every other case
                    // the loaded flag is cleared, including when an ad is already loaded.
                    if (!iamanger.loaded && !CrosshairSettings.getInstance().isPro()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        Context context = iamanger.activity;
                        // The unit id is built from two resource strings and the manager's id.
                        // Debug builds load the fixed test unit instead.
                        String s = ActivityUtils.resolve(context.getString(2131952034)) + ActivityUtils.resolve(context.getString(2131952062)) + iamanger.adUnitId;
                        String test_ad_unit = "ca-app-pub-3940256099942544/1033173712";
                        InterstitialAd.load(iamanger.activity, ActivityUtils.isDebug(context) ? test_ad_unit : s, adRequest, new InterstitialLoadCallback(iamanger));
                    } else {
                        iamanger.loaded = false;
                    }
                }
                break;
            }
            default: { // update snackbar
                AppController c1 = a.controller;
                if (c1 != null) c1.showUpdateSnackbar(2);
                break;
            }
        }
    }
}
