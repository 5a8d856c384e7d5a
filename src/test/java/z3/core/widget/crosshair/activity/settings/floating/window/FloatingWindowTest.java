/*
 * Checks that choices made on the floating window settings screen reach the overlay service's
 * control panel. The test taps the third colour, the second free arrow style and the first pro
 * arrow style as a free user. It then starts OverlayService and reads the panel's arrow drawable
 * and background tint.
 */
package z3.core.widget.crosshair.activity.settings.floating.window;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.SettingsPath;
import z3.core.widget.crosshair.service.OverlayService;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    /**
     * Sends a down/up pair to the centre of the row, 10 ms apart, so the RecyclerView's own touch
     * handling decides the click. The position is a child index among laid-out rows, so the row
     * must already be on screen.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void pickedPanelColourAndArrowsShowInTheOverlayAndTheProArrowsStayLocked() {
        FloatingWindowActivity activity = SettingsPath.open(FloatingWindowActivity.class, R.id.floatingWindowSettings);

        tap(activity.findViewById(R.id.colorList), 2);
        tap(activity.findViewById(R.id.dpadList), 1);
        // As a free user the pro row only shows the needs-pro toast, and dpadStyle keeps BASIC
        // from the free tap.
        tap(activity.findViewById(R.id.dpadProList), 0);

        CrosshairSettings settings = CrosshairSettings.getInstance();
        assertEquals(2, settings.preferences.getInt("floatingWindowBgColorPosition", 0));
        assertEquals("BASIC", settings.preferences.getString("dpadStyle", ""));
        assertEquals(activity.getString(R.string.feature_needs_pro), ShadowToast.getTextOfLatestToast());
        // The service is built after the taps, with create followed by startCommand(0, 1), so it
        // starts from the stored choices.
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class,
                new Intent(RuntimeEnvironment.getApplication(), OverlayService.class)).create().startCommand(0, 1);
        View panel = service.get().overlay.controlView;
        ImageView up = panel.findViewById(R.id.upImage);
        // The BASIC style shows as the dpad_basic_line drawable on the up arrow.
        assertEquals(R.drawable.dpad_basic_line, shadowOf(up.getDrawable()).getCreatedFromResId());
        String[] colors = activity.getResources().getStringArray(R.array.crosshair_color);
        // Colour position 2 maps to entry 2 of the crosshair_color array, which is parsed and
        // compared with the panel's background tint.
        assertEquals(Color.parseColor(colors[2]), service.get().overlay.controlLayout.getBackgroundTintList().getDefaultColor());
        service.destroy();
    }
}
