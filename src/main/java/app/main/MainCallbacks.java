/*
 * Gathers the main screen's asynchronous callbacks on one object bound to MainActivity: task
 * completion for remote config, app-update info, billing and subscription results, consent changes
 * and menu or snackbar actions. Most handlers read or write the activity's settings preferences
 * and swap its ad objects, so the activity's settings, consentManager and remoteConfig members
 * must be set first. Subscription requests and the rating dialog get a fresh MainCallbacks for the
 * same activity, so any callbacks they make land on this class again.
 */
package app.main;

import app.ads.InterstitialAdManager;
import app.billing.BillingListener;
import app.billing.ConsentCallback;
import app.billing.RestoreRequest;
import app.billing.SubscriptionRequest;
import app.callbacks.RatingDialog;
import app.common.AppDialogController;
import app.logging.AppLogger;
import app.model.PurchaseDetails;
import app.remote.RemoteServiceManager;
import app.request.ImageRequestParams;
import app.snackbar.SnackbarConfig;
import app.util.ActivityUtils;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.activity.settings.CoreSettingsActivity;

public final class MainCallbacks
        implements OnCompleteListener,
        OnSuccessListener,
        BillingListener,
        ConsentCallback,
        SnackbarConfig {
    public final MainActivity activity;

    public MainCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    public void updateConsentState() {
        // Ads start only when the consent SDK allows ad requests and the stored
        // admobAdServingEnabled flag, true when unset, has not been cleared.
        if (activity.consentManager.consentInformation.canRequestAds() && activity.consentManager.settings.prefs.getBoolean("admobAdServingEnabled", true)) {
            activity.initAds();
        }
        if (activity.consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            // Invalidating the options menu makes onCreateOptionsMenu run again, so the menu can
            // reflect that privacy options are required.
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * An active result re-queries the subscription for the stored product ID and purchase token,
     * an empty string when none is saved; an inactive result does nothing.
     */
    @Override
    public void onSubscriptionCheck(boolean active) {
        MainActivity a = this.activity;
        int requestCode = MainActivity.requestCode;
        if (active) {
            new SubscriptionRequest(new ImageRequestParams(a, a.settings.getProductId(), a.settings.prefs.getString("purchaseToken", ""), new MainCallbacks(a))).execute();
        }
    }

    /**
     * Null details are ignored. The auto-renewing flag alone sets the subscribed setting, the
     * stored isSubscriptionOngoing flag and the badge text, "PRO" or empty.
     */
    @Override
    public void onPurchaseUpdated(PurchaseDetails purchaseDetails, String token) {
        MainActivity a = this.activity;
        int requestCode = MainActivity.requestCode;
        if (purchaseDetails != null) {
            a.settings.setSubscribed(purchaseDetails.getAutoRenewing());
            a.settings.editor.putBoolean("isSubscriptionOngoing", purchaseDetails.getAutoRenewing()).apply();
            a.proBadge.setText(purchaseDetails.getAutoRenewing() ? "PRO" : "");
            // Consumption needs a consumer and a non-null, non-empty token.
            if (a.purchaseConsumer != null && token != null && !token.isEmpty()) {
                a.purchaseConsumer.consumePurchase(token);
            }
        }
    }

    /**
     * Action 1 runs the update manager's completeUpdate path, 2 opens CoreSettingsActivity through
     * the settings launcher, and 3 starts a purchase restore. Any other ID, or a missing manager
     * or launcher, does nothing.
     */
    @Override
    public void onActionSelected(int actionId) {
        if (actionId == 1) {
            com.google.android.play.core.appupdate.AppUpdateManager mgr = activity.appUpdateManager;
            if (mgr != null) {
                String packageName = mgr.context.getPackageName();
                com.google.android.play.core.appupdate.AppUpdateService updateClient = mgr.updateService;
                RemoteServiceManager appUpdateService = updateClient.serviceManager;
                // Without a bound service the call only logs onError with code -9 under the
                // PlayCore tag and builds a failed task holding InstallException(-9).
                if (appUpdateService == null) {
                    Object[] errorArgs = {-9};
                    AppLogger logger = com.google.android.play.core.appupdate.AppUpdateService.logger;
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", AppLogger.format(logger.prefix, "onError(%d)", errorArgs));
                    }
                    Tasks.forException(new InstallException(-9));
                } else {
                    com.google.android.play.core.appupdate.AppUpdateService.logger.log("completeUpdate(%s)", new Object[]{packageName});
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The package-level runnable is wrapped in a second one for the service
                    // manager, and both share one TaskCompletionSource; posting to the manager's
                    // handler runs the work on that handler's thread.
                    com.google.android.play.core.appupdate.e_2 completeRunnable = new com.google.android.play.core.appupdate.e_2(updateClient, taskCompletionSource, taskCompletionSource, packageName, 1);
                    com.google.android.play.core.appupdate.e_2 serviceRunnable = new com.google.android.play.core.appupdate.e_2(appUpdateService, taskCompletionSource, taskCompletionSource, completeRunnable, 2);
                    appUpdateService.getHandler().post(serviceRunnable);
                    taskCompletionSource.getTask();
                }
            }
        } else {
            if (actionId == 2) {
                ActivityResultLauncher<Intent> launcher = activity.settingsLauncher;
                if (launcher != null) {
                    launcher.launch(new Intent(activity, CoreSettingsActivity.class));
                }
            } else {
                if (actionId == 3) {
                    new RestoreRequest(activity).execute();
                }
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        MainActivity mainactivity = this.activity;
        // Nothing changes unless the task succeeded and the remote config's admob_ad_serving flag
        // is true.
        if (task.isSuccessful() && mainactivity.remoteConfig.getBoolean("admob_ad_serving")) {
            String interstitialAdId = mainactivity.remoteConfig.getString("admob_interstitial_id");
            String rewardAdId = mainactivity.remoteConfig.getString("admob_reward_id");
            String nativeAdId = mainactivity.remoteConfig.getString("admob_native_id");
            mainactivity.showInterOnStart = mainactivity.remoteConfig.getBoolean("show_inter_on_startBtn");
            // Reward and native IDs are only saved to preferences here, while the interstitial ID
            // goes straight into the manager built below.
            mainactivity.settings.editor.putString("admobRewardAdId", rewardAdId).apply();
            mainactivity.settings.editor.putString("admobNativeAdId", nativeAdId).apply();
            // Pro users get no interstitial manager, and the purchased-items step is skipped for
            // them.
            if (mainactivity.settings.isPro()) {
                mainactivity.interstitialAdManager = null;
            } else {
                // A manager is built when the device is online and ad serving is still enabled in
                // preferences, or in any debug build. For example, offline with the flag true
                // gives no manager in release but one in debug.
                if ((ActivityUtils.isOnline(mainactivity) && mainactivity.settings.prefs.getBoolean("admobAdServingEnabled", true)) || ActivityUtils.isDebug(mainactivity)) {
                    mainactivity.interstitialAdManager = new InterstitialAdManager(mainactivity, interstitialAdId);
                    try {
                        // A failed preload is swallowed, so the rest of this handler, including
                        // the final preference write, still runs.
                        mainactivity.preloadInterstitial();
                    } catch (Exception exception) {
                        // ignore
                    }
                } else {
                    mainactivity.interstitialAdManager = null;
                    mainactivity.analytics.logEvent("activity_not_licence", new Bundle());
                }
                // Any purchased item gives the activity a new AppDialogController bound to it as
                // adDialogController.
                if (!mainactivity.settings.getPurchasedItems().isEmpty()) {
                    AppDialogController d = new AppDialogController();
                    d.activity = mainactivity;
                    mainactivity.adDialogController = d;
                }
            }
            // Every qualifying completion, pro or not, writes the flag back to true, so later
            // consent and online checks see serving enabled.
            mainactivity.settings.editor.putBoolean("admobAdServingEnabled", true).apply();
        }
    }

    // Starts the update flow when an update is available, otherwise counts down to the rating prompt
    @Override
    public void onSuccess(Object result) {
        com.google.android.play.core.appupdate.AppUpdateInfo updateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) result;
        // Only availability 2 leads to the update flow, and only when the info carries an update
        // intent; availability 1 leads to the rating countdown; any other value does nothing.
        if (updateInfo.updateAvailability() == 2) {
            // Both update options are always set
            byte setOptions = (byte) ((byte) (0 | 1) | 2);
            if (setOptions != 3) {
                StringBuilder missing = new StringBuilder();
                if ((setOptions & 1) == 0) {
                    missing.append(" appUpdateType");
                }
                if ((setOptions & 2) == 0) {
                    missing.append(" allowAssetPackDeletion");
                }
                throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
            }
            PendingIntent updateIntent = updateInfo.updateIntent;
            if (updateIntent != null) {
                try {
                    com.google.android.play.core.appupdate.AppUpdateManager mgr = activity.appUpdateManager;
                    byte flowOptions = (byte) ((byte) (0 | 1) | 2);
                    if (flowOptions != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((1 & flowOptions) == 0) {
                            missing.append(" appUpdateType");
                        }
                        if ((flowOptions & 2) == 0) {
                            missing.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    mgr.startUpdateFlowForResult(updateInfo, activity, new com.google.android.play.core.appupdate.AppUpdateOptions());
                } catch (Exception exception) {
                    FirebaseAnalytics analytics = activity.analytics;
                    if (analytics != null) {
                        analytics.logEvent("appUpdateManager_Error", new Bundle());
                    }
                }
            }
        } else if (updateInfo.updateAvailability() == 1 && !activity.isDestroyed() && !activity.isFinishing() && (ActivityUtils.isOnline(activity) || ActivityUtils.isDebug(activity))) {
            // The countdown runs only while the activity is alive and online or in debug, and it
            // is skipped whenever isRated is true.
            boolean isRated = activity.settings.prefs.getBoolean("isRated", false);
            // The rating starts at 5 and drops by 2 per qualifying call: 5, 3, 1, -1. The fourth
            // call finds -1 below 1, shows the dialog and resets to 4; then 4, 2 and 0 bring a
            // prompt on every third call.
            int rating = activity.settings.prefs.getInt("rating", 5);
            if (!isRated) {
                if (rating < 1) {
                    try {
                        // Showing a DialogFragment after state is saved throws, so the dialog is
                        // skipped then, yet the counter still resets to 4.
                        if (!activity.getSupportFragmentManager().isStateSaved()) {
                            new RatingDialog(new MainCallbacks(activity)).show(activity.getSupportFragmentManager(), "this");
                        }
                        activity.settings.editor.putInt("rating", 4).apply();
                    } catch (Exception ignored) {
                    }
                } else {
                    activity.settings.editor.putInt("rating", rating - 2).apply();
                }
            }
        }
    }
}
