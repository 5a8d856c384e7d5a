/*
 * Tests the main screen's ads, update, consent and rating flows. Each launch first gives the
 * active network Internet capability. Remote-config defaults and static flags on the ad, update
 * and consent classes choose the scenario before launch. The @After method sets those flags and
 * defaults back so that each test starts from the same state. Interstitial, start and rating steps
 * are posted to the main looper, so tests idle it before checking shown state, started activities
 * or services and sent broadcasts.
 */
package z3.core.widget.crosshair.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.customTab;
import static z3.core.widget.crosshair.Screens.shown;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.Toolbar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import org.robolectric.android.controller.ActivityController;

import app.appselect.ShapeLibraryDialog;
import crosshair.CrosshairListFragment;
import app.callbacks.RatingDialog;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.CoreSettingsActivity;
import z3.core.widget.crosshair.service.OverlayService;

@RunWith(RobolectricTestRunner.class)
public class MainServicesTest {

    /**
     * The network is made available before the activity is built, so that creating it already sees
     * a connection.
     */
    private static MainActivity launch() {
        goOnline();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void goOnline() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A capabilities object with only INTERNET added is set on the current active network.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
    }

    @After
    public void resetStandIns() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        AppUpdateManager.updateAvailable = false;
        ConsentInformation.privacyOptionsRequired = false;
        MobileAds.loadError = null;
    }

    @Test
    public void customListShowsTheNativeAdUntilItIsClicked() {
        CrosshairListFragment list = customTab(launch());
        // The container holds just the native ad view, and clicking the ad removes it.
        View ad = list.adContainer.findViewById(R.id.nativeAdView);
        assertEquals(1, list.adContainer.getChildCount());

        ad.performClick();
        assertEquals(0, list.adContainer.getChildCount());
    }

    @Test
    public void failedNativeAdLeavesThePlaceholder() {
        // With a load error set, no native ad replaces the placeholder.
        MobileAds.loadError = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        CrosshairListFragment list = customTab(launch());
        assertEquals(1, list.adContainer.getChildCount());
        assertNotNull(list.adContainer.findViewById(R.id.nativeAdPlaceholder));
    }

    @Test
    public void nativeAdGoesOnResumeOnceAdFree() {
        goOnline();
        // The controller is kept so that the same activity can be paused and resumed later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CrosshairListFragment list = customTab(controller.get());
        assertNotNull(list.adHelper.nativeAd);

        CrosshairSettings.getInstance().setSubscribed(true);
        // On resume after subscribing, the ad view is removed and the helper drops its ad.
        controller.pause().resume();
        assertEquals(0, list.adContainer.getChildCount());
        assertNull(list.adHelper.nativeAd);
    }

    @Test
    public void optionClickShowsTheReadyInterstitialInstead() {
        Map<String, Object> config = new HashMap<>();
        config.put("admob_ad_serving", true);
        config.put("admob_interstitial_id", "inter");
        config.put("admob_native_id", "native");
        // The config must be in place before launch, since the activity reads it on start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        MainActivity activity = launch();
        // Launch copies the native ad id from remote config into the preferences.
        assertEquals("native", CrosshairSettings.getInstance().preferences.getString("admobNativeAdId", ""));
        assertTrue(activity.interstitialAdManager.isReady());

        // With an interstitial ready, picking an option shows the ad, and the shape dialog stays
        // unopened.
        activity.crosshairFragment.getView().findViewById(R.id.btnPickColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.interstitialAdManager.shown);
        assertFalse(activity.dialogController.isShowing());
        assertNull(shown(activity.crosshairFragment.getChildFragmentManager(), ShapeLibraryDialog.class));
    }

    @Test
    public void startButtonShowsTheInterstitialThenStartsTheCrosshair() {
        Map<String, Object> config = new HashMap<>();
        config.put("admob_ad_serving", true);
        config.put("show_inter_on_startBtn", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // Overlay permission is granted, so the start button can start the service without asking.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = launch();

        activity.startButton.performClick();
        // The service is not started at the click itself, only after the interstitial runs on the
        // looper.
        assertNull(shadowOf(activity).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.interstitialAdManager.shown);
        assertFalse(activity.dialogController.isShowing());
        assertEquals(OverlayService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void proUserGetsNoInterstitial() {
        Map<String, Object> config = new HashMap<>();
        config.put("admob_ad_serving", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        CrosshairSettings.getInstance().setSubscribed(true);
        // For a subscribed user the screen creates no interstitial manager at all.
        assertNull(launch().interstitialAdManager);
    }

    @Test
    public void privacyOptionsShowInTheMenuOnlyWhenRequired() {
        Toolbar toolbar = launch().findViewById(R.id.toolbar);
        assertNull(toolbar.getMenu().findItem(R.id.privacy_options));

        ConsentInformation.privacyOptionsRequired = true;
        // Each launch reads the consent flag, so a second launch is needed to see the menu item.
        toolbar = launch().findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.privacy_options));
    }

    @Test
    public void downloadedUpdateShowsRestartWhichCompletesIt() {
        AppUpdateManager.updateAvailable = true;
        MainActivity activity = launch();
        // An available update shows a snackbar whose action reads RESTART.
        TextView restart = activity.findViewById(R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());

        restart.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        boolean installed = false;
        // Several broadcasts may have been sent, so the test looks for any one with install.status
        // 4.
        for (Intent sent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            installed |= sent.getIntExtra("install.status", 0) == 4;
        }
        assertTrue(installed);
    }

    @Test
    public void updatePromptActionOpensSettings() {
        MainActivity activity = launch();
        // Running this task on the UI thread shows a snackbar whose action reads SETTINGS.
        activity.runOnUiThread(new app.main.DelayedTask(activity, 3));
        TextView settings = activity.findViewById(R.id.snackbar_action);
        assertEquals("SETTINGS", settings.getText().toString());
        settings.performClick();
        assertEquals(CoreSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ratingPromptOnTheFourthStartRatesAndThenFeedbackReports() {
        // The start count survives between launches in one test, and none of the first three
        // launches shows a dialog.
        for (int start = 1; start < 4; start++) {
            launch();
            assertNull(ShadowDialog.getLatestDialog());
        }
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        // Rating changes are handled through the looper, so it idles before the action is clicked.
        stars.setRating(5);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.ratingAction).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // A high rating sends the user to the store page for this package, marks the app as rated
        // and closes the dialog.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(CrosshairSettings.getInstance().preferences.getBoolean("isRated", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingSendsToTheReportScreen() {
        RatingDialog prompt = new RatingDialog(new app.main.MainCallbacks(launch()));
        MainActivity activity = prompt.callbacks.activity;
        prompt.show(activity.getSupportFragmentManager(), "this");
        Dialog dialog = prompt.getDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bad!", ((TextView) dialog.findViewById(R.id.ratingTitle)).getText().toString());

        dialog.findViewById(R.id.ratingAction).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportIssueActivity.class.getName(), report.getComponent().getClassName());
        // The report screen is built with the intent the dialog sent, so it has to start from that
        // intent.
        Robolectric.buildActivity(ReportIssueActivity.class, report).setup();
    }
}
