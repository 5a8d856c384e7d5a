/*
 * Tests the path from the main screen to the overlay service: the permission request, starting and
 * stopping the service, opening a chosen app after the overlay appears, and the failure report.
 * The activity and service talk through action_overlay_status broadcasts that carry an
 * overlay_status extra, and the test sends these itself to act as the service. Overlay permission
 * comes from ShadowSettings, and service lifecycles run through ServiceController. Posted work is
 * delivered by idling the main looper before each check.
 */
package z3.core.widget.crosshair.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.service.OverlayService;
import z3.core.widget.crosshair.tsnackbar.TSnackBar;

@RunWith(RobolectricTestRunner.class)
public class StartCrosshairTest {

    @Test
    public void startButtonAsksForThePermissionThenStartsTheOverlay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Button start = activity.findViewById(R.id.startButton);

        // Without overlay permission, the first click opens PermissionActivity and starts no
        // service.
        start.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and returning RESULT_OK starts the overlay service and relabels
        // the button STOP.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        assertEquals("STOP", start.getText().toString());

        // The service is created and started from the intent the activity sent, as the system
        // would.
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.crosshair_started), ShadowToast.getTextOfLatestToast());
        // Destroying the service sets the button back to START and marks the overlay inactive.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("START", start.getText().toString());
        assertFalse(activity.isOverlayActive);
    }

    @Test
    public void shownOverlayOpensTheChosenAppAndAMissingOneTurnsTheLauncherOff() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComponentName game = new ComponentName("com.example.game", "com.example.game.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher activity is registered for the package so that it can be resolved and opened.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(game, launcher);
        Intent shown = new Intent("action_overlay_status").setPackage(activity.getPackageName()).putExtra("overlay_status", 0);

        activity.launchPackageName = "com.example.game";
        activity.sendBroadcast(shown);
        shadowOf(Looper.getMainLooper()).idle();
        // Status 0 means the overlay is shown, and the chosen package's launcher activity is then
        // started.
        assertEquals("com.example.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());

        activity.launchPackageName = "com.example.gone";
        activity.sendBroadcast(shown);
        shadowOf(Looper.getMainLooper()).idle();
        // The fallback is true, so reading false shows that the missing package switched the
        // launcher off in the stored settings.
        assertFalse(CrosshairSettings.getInstance().prefs.getBoolean("appLauncherEnabled", true));

        // The main screen's switch shows it off; turned on again, the chosen app opens again.
        CompoundButton toggle = activity.findViewById(R.id.launcherToggle);
        assertFalse(toggle.isChecked());
        // Clicking the switch turns the launcher on again.
        toggle.performClick();
        activity.launchPackageName = "com.example.game";
        activity.sendBroadcast(shown);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.game", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void savedCrosshairStartsInTheViewMovingMode() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomCrosshair crosshair = new CustomCrosshair();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 PNG encoded in Base64 gives the saved crosshair a bitmap that can be decoded.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        crosshair.bitmap = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);

        activity.applyCrosshair(crosshair);
        Intent started = shadowOf(activity).getNextStartedService();
        // The position is stored after the service intent is sent but before the service is
        // created.
        CrosshairSettings.getInstance().editor.putFloat("x", 25f).apply();
        ServiceController<OverlayService> controller = Robolectric.buildService(OverlayService.class, started).create().startCommand(0, 1);
        OverlayService service = controller.get();
        // In layout mode 2 the window spans the full width and stays at x 0, while the crosshair
        // view itself moves to the stored x of 25.
        assertEquals(2, service.overlay.layoutMode);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, service.overlay.overlayParams.width);
        assertEquals(25f, service.overlay.overlayView.getX(), 0f);
        assertEquals(0, service.overlay.overlayParams.x);
        controller.destroy();
    }

    @Test
    public void failedOverlayShowsTheErrorSnackbarAndStopsTheService() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Status -1 reports that the overlay failed to start.
        activity.sendBroadcast(new Intent("action_overlay_status").setPackage(activity.getPackageName())
                .putExtra("overlay_status", -1));
        shadowOf(Looper.getMainLooper()).idle();
        // The controller's field holds the snackbar that is shown for the failure.
        TSnackBar snackbar = (TSnackBar) activity.controller.fourth;
        assertEquals(activity.getString(2131951768), snackbar.layout.messageView.getText().toString());
        // On failure the activity stops the overlay service and also shows a toast.
        assertEquals(OverlayService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        assertEquals("Custom Crosshair Failed to Start :(", ShadowToast.getTextOfLatestToast());
    }
}
