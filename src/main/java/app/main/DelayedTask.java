/*
 * Runs one of four ad or update steps on the activity, chosen by the action code fixed at
 * construction. Action 0 starts MobileAds, and its AdsInitListener later runs action 2 to preload
 * an interstitial. Action 1 shows an ad with AdLoadingDialog as its listener, or hides the dialog
 * controller when there is no manager. Any other code asks the controller for the update snackbar.
 * Actions 1, 2 and the default null-check the activity member they use and skip it when absent.
 */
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
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

public final class DelayedTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public DelayedTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: { // initialize ads
                MobileAds.initialize(activity, new AdsInitListener(activity));
                break;
            }
            case 1: { // show the interstitial, or hide the dialog when there is none
                InterstitialAdManager adManager = activity.interstitialAdManager;
                if (adManager != null) {
                    adManager.listener = new AdLoadingDialog(activity);
                    adManager.show();
                } else {
                    AppDialogController dialogController = activity.dialogController;
                    if (dialogController != null) dialogController.hide();
                }
                break;
            }
            case 2: { // preload interstitial
                InterstitialAdManager adManager = activity.interstitialAdManager;
                if (adManager != null) {
                    // A load starts only when no ad is held and the user is not pro; otherwise the
                    // loaded flag is just cleared and no request goes out.
                    if (!adManager.loaded && !CrosshairSettings.getInstance().isPro()) {
                        AdRequest adRequest = new AdRequest.Builder().build();
                        Context context = adManager.activity;
                        // The ad unit ID joins the two resolved string resources and then the
                        // manager's own adUnitId, in that order.
                        String adUnitId = ActivityUtils.resolve(context.getString(R.string.ad_unit_part1)) + ActivityUtils.resolve(context.getString(R.string.ad_unit_part2)) + adManager.adUnitId;
                        String testAdUnitId = "ca-app-pub-3940256099942544/1033173712";
                        // Debug builds use the fixed ID literal above in place of the assembled
                        // one; InterstitialLoadCallback receives the result for this manager.
                        InterstitialAd.load(adManager.activity, ActivityUtils.isDebug(context) ? testAdUnitId : adUnitId, adRequest, new InterstitialLoadCallback(adManager));
                    } else {
                        adManager.loaded = false;
                    }
                }
                break;
            }
            default: { // update snackbar
                AppController controller = activity.controller;
                if (controller != null) controller.showUpdateSnackbar(2);
                break;
            }
        }
    }
}
