/*
 * Tests the main screen's controls through Robolectric: the drawer, the BASIC and CUSTOM tabs, and
 * the crosshair fragment's sliders, reset buttons, backlit glow, background picker, colour, sheets
 * and position buttons. Most tests launch a fresh activity and then read results from the settings
 * singleton's shared preferences, so a control's effect is checked in what gets stored as well as
 * on the view. Broadcasts, spinner selections and fragment transactions are posted to the main
 * looper, so tests idle it before asserting.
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

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.appselect.ShapeLibraryDialog;
import app.appselect.CrosshairPickerFragment;
import app.crosshair.CrosshairFragment;
import app.dash.ColorEnum;
import app.dash.ElementsDashType;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.service.OverlayService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * setup() runs the activity to resumed, and idling then runs work it posted, such as fragment
     * transactions.
     */
    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The preferences behind the settings singleton, read directly to see what the controls wrote.
     */
    private static SharedPreferences prefs() {
        return CrosshairSettings.getInstance().preferences;
    }

    @Test
    public void drawerClosesOnAnItemAndRecordsIt() {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Each ImageButton in the toolbar is clicked, including its navigation button, which is
        // what opens the drawer here.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());

        // Child 1 of the navigation view is the item whose id the activity records as
        // nav_settings.
        activity.navigationView.getChildAt(1).performClick();

        assertEquals(View.GONE, activity.navigationView.getVisibility());
        assertEquals(R.id.nav_settings, activity.selectedItemId);
    }

    @Test
    public void tabsAreTitledAndSwitchPageAndBars() {
        MainActivity activity = launch();
        assertEquals("BASIC", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("CUSTOM", activity.tabLayout.getTabAt(1).getText().toString());
        assertEquals(View.VISIBLE, activity.fab.getVisibility());
        assertEquals(View.GONE, activity.bottomAppBar.getVisibility());

        // Selecting the tab at index 1 and idling switches the screen to its CUSTOM mode.
        customTab(activity);

        // The CUSTOM tab sets tab mode 2 and page 1, and swaps the floating button for the bottom
        // bar.
        assertEquals(2, activity.tabMode);
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.GONE, activity.fab.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomAppBar.getVisibility());
        assertEquals(View.VISIBLE, activity.extraView.getVisibility());
    }

    @Test
    public void slidersChangeThePreviewAndAreStored() {
        CrosshairFragment basic = launch().crosshairFragment;

        basic.sizeSlider.setValue(20);
        basic.opacitySlider.setValue(0.5f);
        basic.rotationSlider.setValue(90);

        // The preview width is derived from the size value and is not equal to it: size 20 gives a
        // width of 280.
        assertEquals(280, basic.crossHairView.getLayoutParams().width);
        assertEquals(20, prefs().getInt("crossHairSize", 0));
        assertEquals(0.5f, basic.crossHairView.getAlpha(), 0.001f);
        assertEquals(0.5f, prefs().getFloat("crossHairOpacity", 0), 0.001f);
        assertEquals(90f, basic.crossHairView.getRotation(), 0.001f);
        assertEquals(90, prefs().getInt("crossHairRotation", 0));
        // A reset button is enabled once its value moves away from the default.
        assertTrue(basic.sizeResetButton.isEnabled());
    }

    @Test
    public void resetButtonsSetSizeOpacityAndRotationBack() {
        CrosshairFragment basic = launch().crosshairFragment;
        basic.sizeSlider.setValue(25);
        basic.opacitySlider.setValue(0.3f);
        basic.rotationSlider.setValue(45);

        basic.sizeResetButton.performClick();
        basic.opacityResetButton.performClick();
        basic.rotationResetButton.performClick();

        // The defaults are size 10, opacity 1 and rotation 0.
        assertEquals(10, prefs().getInt("crossHairSize", 0));
        assertEquals(1f, prefs().getFloat("crossHairOpacity", 0), 0.001f);
        // The fallback is -1, so reading 0 shows that a 0 was stored rather than that the key is
        // missing.
        assertEquals(0, prefs().getInt("crossHairRotation", -1));
        // After a reset the value is back at its default, so the button is disabled again.
        assertFalse(basic.rotationResetButton.isEnabled());
    }

    @Test
    public void aBadStoredImageIsReportedAndShowsAnEmptyBitmap() {
        // The bad string is stored before launch, so the fragment meets it when it first decodes
        // the saved image.
        CrosshairSettings.getInstance().editor.putString("crossHairImg", "not base64 %%").apply();

        CrosshairFragment basic = launch().crosshairFragment;

        // A 1-pixel-wide bitmap is used in place of an image that could not be decoded.
        assertEquals(1, basic.crossHairBitmap.getWidth());
        boolean logged = false;
        // The failure is expected in a log entry under this tag whose message starts with
        // Base64Failed, so every entry is scanned.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            logged |= item.msg.startsWith("Base64Failed");
        }
        assertTrue(logged);
    }

    @Test
    public void backlitGlowOnlyWhenUnlocked() {
        CrosshairFragment locked = launch().crosshairFragment;
        // Without a subscription, applying the glow neither draws a background nor stores
        // anything.
        locked.applyBacklit(40f, Color.RED);
        assertNull(locked.crossHairView.getBackground());
        assertFalse(prefs().contains("crossHairBacklitRadiusSize"));

        CrosshairSettings.getInstance().setSubscribed(true);
        // A new screen is launched after subscribing, and there the glow is drawn as a bitmap
        // background and stored.
        CrosshairFragment unlocked = launch().crosshairFragment;
        unlocked.applyBacklit(40f, Color.RED);
        assertTrue(unlocked.crossHairView.getBackground() instanceof BitmapDrawable);
        assertEquals(40f, prefs().getFloat("crossHairBacklitRadiusSize", 0), 0.001f);
        assertEquals(Color.RED, prefs().getInt("crossHairBacklitColor", 0));
    }

    @Test
    public void backgroundSpinnerPicksTheSetAndThePageIsKept() {
        CrosshairFragment basic = launch().crosshairFragment;
        // A view built again, as after a return from the back stack, keeps the stored set.
        basic.onCreateView(basic.getLayoutInflater(), null, null);
        // Even with the view built again, the adapter starts with the ElementsDashType set.
        assertTrue(basic.backgroundAdapter.items.get(0) instanceof ElementsDashType);

        basic.dashSpinner.setSelection(1);
        // The spinner's selection callback is posted, so the looper must idle before the adapter
        // changes.
        shadowOf(Looper.getMainLooper()).idle();
        basic.backgroundPager.setCurrentItem(2);

        // Spinner position 1 is stored as NATURE and fills the adapter with ColorEnum items.
        assertEquals("NATURE", prefs().getString("selectedDashEnumType", ""));
        assertTrue(basic.backgroundAdapter.items.get(0) instanceof ColorEnum);
        // The page shown is stored as its index.
        assertEquals(2, prefs().getInt("crossHairBgImgPosition", 0));
    }

    @Test
    public void colourIsAppliedAndStored() {
        CrosshairFragment basic = launch().crosshairFragment;
        basic.applyColor(Color.GREEN);
        assertEquals(Color.GREEN, prefs().getInt("crossHairColor", 0));
    }

    @Test
    public void shapeButtonAndColourCircleOpenTheirSheets() {
        CrosshairFragment basic = launch().crosshairFragment;

        // Both sheets are added to the basic fragment's child fragment manager, and they appear
        // there only after the looper idles.
        basic.getView().findViewById(R.id.btnPickColor).performClick();
        basic.colorCircle.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shown(basic.getChildFragmentManager(), ShapeLibraryDialog.class));
        assertNotNull(shown(basic.getChildFragmentManager(), CrosshairPickerFragment.class));
    }

    @Test
    public void centreButtonMovesTheCrosshairBackAndCloseDismissesIt() {
        MainActivity activity = launch();
        // The position is set after launch, so only the centre button can return it to 0.
        CrosshairSettings.getInstance().editor.putFloat("x", 40f).putFloat("y", -20f).apply();
        activity.crosshairFragment.centerButton.performClick();
        activity.crosshairFragment.closeButton.performClick();

        // The fallback is 1, so 0 shows that centring stored 0 for both axes.
        assertEquals(0f, prefs().getFloat("x", 1f), 0f);
        assertEquals(0f, prefs().getFloat("y", 1f), 0f);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The broadcasts keep the click order: a position update from centring, then the dismiss
        // action from close.
        assertEquals(OverlayService.ACTION_POSITION, sent.get(sent.size() - 2).getAction());
        assertEquals("dismiss_crosshair", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void overlayStatusLocksTheControlsAndReleasesThem() {
        MainActivity activity = launch();
        CrosshairFragment basic = activity.crosshairFragment;

        // setPackage makes the broadcast explicit to the app, and status 0 locks the size
        // controls.
        activity.sendBroadcast(new Intent("action_overlay_status").putExtra("overlay_status", 0).setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(basic.sizeSlider.isEnabled());
        assertFalse(basic.sizeResetButton.isEnabled());

        // Status 1 releases them again once the looper delivers the broadcast.
        activity.sendBroadcast(new Intent("action_overlay_status").putExtra("overlay_status", 1).setPackage(activity.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(basic.sizeSlider.isEnabled());
    }
}
