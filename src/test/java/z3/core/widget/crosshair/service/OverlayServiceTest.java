/*
 * Runs OverlayService under Robolectric through a ServiceController and checks the two windows of
 * its CrosshairOverlay: the crosshair view and the control panel. The tests also check the status
 * broadcasts, the values stored after panel clicks, and the notification actions, which arrive as
 * broadcasts. CrosshairSettings is one shared instance; some tests write to it before start and
 * read it back after clicks, so the values a test stores first are the ones the service opens
 * with. Each test destroys its service, either directly or through the dismiss action.
 */
package z3.core.widget.crosshair.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.overlay.CrosshairOverlay;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.ui.indicatorSeekbar.IndicatorSeekBar;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * create() and then startCommand(0, 1), with flags 0 and start id 1; Robolectric would only
     * record a plain startService.
     */
    private ServiceController<OverlayService> start() {
        return Robolectric.buildService(OverlayService.class, new Intent(app, OverlayService.class)).create().startCommand(0, 1);
    }

    /**
     * Scans every broadcast the app has sent and returns the int extra of the last one whose
     * action is action_overlay_status. Integer.MIN_VALUE means no such broadcast was sent or it
     * had no extra, and no test expects that value; the tests expect 0 while running and 1 after a
     * stop.
     */
    private int lastStatus() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            if ("action_overlay_status".equals(intent.getAction())) {
                last = intent;
            }
        }
        return last == null ? Integer.MIN_VALUE : last.getIntExtra("overlay_status", Integer.MIN_VALUE);
    }

    @Test
    public void showsCrosshairAndPanelInForegroundThenRemovesThem() {
        // The floats 30 and -12, stored under x and y before start, are expected as the integer
        // window position 30, -12.
        CrosshairSettings.getInstance().editor.putFloat("x", 30f).putFloat("y", -12f).apply();
        ServiceController<OverlayService> controller = start();
        OverlayService service = controller.get();
        CrosshairOverlay overlay = service.overlay;

        assertTrue(OverlayService.isRunning);
        assertTrue(overlay.overlayView.isAttachedToWindow());
        assertTrue(overlay.controlView.isAttachedToWindow());
        assertEquals(30, overlay.overlayParams.x);
        assertEquals(-12, overlay.overlayParams.y);
        assertTrue(shadowOf(service).isLastForegroundNotificationAttached());
        assertEquals(0, lastStatus());

        // Kept before destroy, after which both views must be detached, isRunning must be false
        // and the status must be 1.
        View overlayView = overlay.overlayView;
        View panel = overlay.controlView;
        controller.destroy();
        assertFalse(overlayView.isAttachedToWindow());
        assertFalse(panel.isAttachedToWindow());
        assertFalse(OverlayService.isRunning);
        assertEquals(1, lastStatus());
    }

    @Test
    public void panelMovesRecoloursAndResizesTheCrosshairAndDrags() {
        ServiceController<OverlayService> controller = start();
        OverlayService service = controller.get();
        CrosshairOverlay overlay = service.overlay;
        CrosshairSettings settings = CrosshairSettings.getInstance();

        // One right press and one up press are expected to give (5, -5), with up lowering y; the
        // label shows both values as X:5 ~ Y:-5.
        overlay.controlView.findViewById(R.id.rightArrow).performClick();
        overlay.controlView.findViewById(R.id.upImage).performClick();
        assertEquals(5, overlay.overlayParams.x);
        assertEquals(-5, overlay.overlayParams.y);
        assertEquals("X:5 ~ Y:-5", ((TextView) overlay.controlView.findViewById(R.id.coordinatesText)).getText().toString());

        // The step goes to 6, so the next left press takes x from 5 to -1, which is stored as the
        // float under x.
        overlay.controlView.findViewById(R.id.increaseOffset).performClick();
        assertEquals("6", ((TextView) overlay.controlView.findViewById(R.id.tvOffsetCount)).getText().toString());
        overlay.controlView.findViewById(R.id.leftArrow).performClick();
        assertEquals(-1f, settings.preferences.getFloat("x", 0f), 0f);

        // Red stores 0xFFF44336 as crossHairColor and tints the crosshair image through a colour
        // filter.
        overlay.controlView.findViewById(R.id.redButton).performClick();
        assertEquals(0xFFF44336, settings.preferences.getInt("crossHairColor", 0));
        assertTrue(service.crosshairView.getColorFilter() != null);

        ((IndicatorSeekBar) overlay.controlView.findViewById(R.id.sizeSeekBar)).setProgress(20f);
        // A size of 20 is stored as crossHairSize and sets the crosshair's width to 280; a
        // rotation of 90 turns the view by 90 degrees.
        assertEquals(280, service.crosshairView.getLayoutParams().width);
        assertEquals(20, settings.preferences.getInt("crossHairSize", 0));
        ((IndicatorSeekBar) overlay.controlView.findViewById(R.id.rotationSeekBar)).setProgress(90f);
        assertEquals(90f, service.crosshairView.getRotation(), 0f);

        View dragBar = overlay.controlView.findViewById(R.id.settingsLayout);
        // A down at (10,10) followed by a move to (40,30) is a drag of 30 across and 20 down, and
        // the panel's window is expected at (30, 20).
        dragBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        dragBar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40f, 30f, 0));
        assertEquals(30, overlay.controlParams.x);
        assertEquals(20, overlay.controlParams.y);
        controller.destroy();
    }

    @Test
    public void proDpadNeedsProAndVisibilityTwoShowsTheMiniCircle() {
        // PRO is stored as the D-pad style, yet without pro the up arrow is expected to keep
        // dpad_basic; a visibility value of 2 shows segmentedCircle and hides crosshairLayout.
        CrosshairSettings.getInstance().editor.putString("dpadStyle", "PRO").putInt("crosshairOverlayControlVisibility", 2).apply();
        ServiceController<OverlayService> controller = start();
        View panel = controller.get().overlay.controlView;

        ImageView up = panel.findViewById(R.id.upImage);
        assertEquals(R.drawable.dpad_basic, shadowOf(up.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.segmentedCircle).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.crosshairLayout).getVisibility());
        controller.destroy();
    }

    @Test
    public void notificationActionsHideShowAndDismissAndRotationIsFollowed() {
        ServiceController<OverlayService> controller = start();
        OverlayService service = controller.get();
        // Made explicit to this app's package. The first send removes the panel, leaves
        // controlView null and broadcasts control status 2; the second send attaches the panel
        // again.
        Intent toggle = new Intent("show_controls").setPackage(app.getPackageName());

        app.sendBroadcast(toggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.overlay.controlView);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(sent -> "action_overlay_control_status".equals(sent.getAction())
                && sent.getIntExtra("overlay_control_status", 0) == 2));

        app.sendBroadcast(toggle);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.overlay.controlView.isAttachedToWindow());

        // The landscape qualifier plus a configuration-changed broadcast is what the service is
        // expected to record as ORIENTATION_LANDSCAPE.
        RuntimeEnvironment.setQualifiers("+land");
        app.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, service.orientation);

        // dismiss_crosshair is expected to end everything: overlay becomes null, isRunning becomes
        // false and the last status is 1.
        app.sendBroadcast(new Intent("dismiss_crosshair").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.overlay);
        assertFalse(OverlayService.isRunning);
        assertEquals(1, lastStatus());
    }
}
