/*
 * Robolectric tests for the colour and backlit sheet. Each test calls open(), which builds
 * MainActivity, clicks the crosshair fragment's colour circle, idles the main looper and looks the
 * sheet up among that fragment's child fragments. The tests then click palette rows, tabs, sliders
 * and buttons. They check the values written to CrosshairSettings preferences, the matching fields
 * on the crosshair fragment, and the activities started for locked controls. Premium state is set
 * before open(), and reward unlocks are written between a pause and a resume. The activity and
 * screen fields are filled by open(), so every test calls it before touching them.
 */
package app.appselect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.shown;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.crosshair.adapter.MultiTypeAdapter;
import colorpicker.ColorPickerDialog;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;
import z3.core.widget.crosshair.billing.BillingActivity;

/** The colour and backlit sheet, opened from the BASIC tab's colour circle. */
@RunWith(RobolectricTestRunner.class)
public class ColourSheetTest {
    /**
     * Set by open(). Tests read the crosshair fragment and resources through this activity.
     */
    private MainActivity activity;
    /**
     * Kept so a test can pause and resume the same activity after the sheet is open.
     */
    private ActivityController<MainActivity> screen;

    /**
     * Returns the sheet and fails at once with a message if it was not among the crosshair
     * fragment's child fragments.
     */
    private CrosshairPickerFragment open() {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        activity.crosshairFragment.colorCircle.performClick();
        // Running queued main-thread work after the click comes before the lookup; without it the
        // sheet would not yet be among the child fragments.
        shadowOf(getMainLooper()).idle();
        CrosshairPickerFragment sheet = shown(activity.crosshairFragment.getChildFragmentManager(), CrosshairPickerFragment.class);
        assertNotNull("the colour sheet did not open", sheet);
        return sheet;
    }

    /**
     * Alternates looper idling with 10 ms sleeps 30 times, at least 300 ms of wall time, so work
     * posted to the main looper during a sleep is still run before the test reads the views.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aColourColoursTheBasicPreviewAndThePaletteToggleIsStored() throws InterruptedException {
        CrosshairPickerFragment sheet = open();
        settle();
        View colours = sheet.getView().findViewById(R.id.recycler_colors);
        String[] palette = activity.getResources().getStringArray(R.array.picker_colors);
        // One row per entry of picker_colors plus one extra. With 12 colours there would be 13
        // children. The extra last row is the custom entry used in
        // theCustomColourComesFromTheColourPicker.
        assertEquals(palette.length + 1, ((ViewGroup) colours).getChildCount());

        ((ViewGroup) colours).getChildAt(1).performClick();

        // Clicking row 1 must store palette[1] as an int colour, store position 1, and push the
        // same colour to the crosshair fragment.
        CrosshairSettings settings = CrosshairSettings.getInstance();
        assertEquals(Color.parseColor(palette[1]), settings.preferences.getInt("crossHairColor", 0));
        assertEquals(1, settings.preferences.getInt("selectedCrosshairColorPosition", 0));
        assertEquals(Color.parseColor(palette[1]), activity.crosshairFragment.color);

        // The custom palette button writes 22 under colorPaletteType, and the adapter's
        // paletteType must follow the stored value.
        sheet.getView().findViewById(R.id.btn_palette_custom).performClick();
        assertEquals(22, settings.preferences.getInt("colorPaletteType", 0));
        assertEquals(22, sheet.crosshairPanel.adapter.paletteType);
    }

    @Test
    public void withPremiumTheGlowColourAndRadiusGoToTheBasicTab() throws InterruptedException {
        // Subscription is set before the sheet is built, so the backlit size slider starts
        // enabled.
        CrosshairSettings.getInstance().setSubscribed(true);
        CrosshairPickerFragment sheet = open();
        settle();
        BacklitColorModel backlit = sheet.backlitPanel;
        assertTrue(backlit.sizeSlider.isEnabled());

        ViewGroup tabs = sheet.getView().findViewById(R.id.picker_tabs);
        tabs.getChildAt(1).performClick();
        backlit.sizeSlider.setValue(20);
        // Searching up two parents from the slider keeps the lookup inside the backlit panel. A
        // search from the sheet's root would find the crosshair panel's recycler_colors first, as
        // the first test does.
        View glowList = ((View) backlit.sizeSlider.getParent().getParent()).findViewById(R.id.recycler_colors);
        ((ViewGroup) glowList).getChildAt(2).performClick();

        CrosshairSettings settings = CrosshairSettings.getInstance();
        String[] palette = activity.getResources().getStringArray(R.array.picker_colors);
        // The slider value 20 must reach both the stored radius and the fragment's backlitRadius.
        // Row 2 of the glow list stores palette[2] as the backlit colour.
        assertEquals(20f, settings.preferences.getFloat("crossHairBacklitRadiusSize", 0f), 0f);
        assertEquals(Color.parseColor(palette[2]), settings.preferences.getInt("crossHairBacklitColor", 0));
        assertEquals(20f, activity.crosshairFragment.backlitRadius, 0f);
    }

    @Test
    public void lockedControlsLeadToTheRewardAndSubscriptionScreens() throws InterruptedException {
        // No subscription is set here, so both sliders are locked, the reset button is shown and
        // the backlit panel shows its offer snackbar.
        CrosshairPickerFragment sheet = open();
        settle();
        CrosshairColorModel panel = sheet.crosshairPanel;
        assertFalse(panel.slider.isEnabled());
        assertEquals(View.VISIBLE, panel.resetButton.getVisibility());
        assertFalse(sheet.backlitPanel.sizeSlider.isEnabled());
        // controller.second is cast to a View to find the snackbar text inside the backlit panel.
        TextView offer = ((View) sheet.backlitPanel.controller.second).findViewById(R.id.snackbar_text);
        assertEquals(View.VISIBLE, offer.getVisibility());

        panel.resetButton.performClick();
        // getNextStartedActivity consumes each started intent in turn, so the reset click and the
        // colours-layout click are checked in that order.
        Intent unlock = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        panel.colorsLayout.performClick();
        Intent subscribe = shadowOf(activity).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), subscribe.getComponent().getClassName());
    }

    @Test
    public void theCustomColourComesFromTheColourPicker() throws InterruptedException {
        CrosshairPickerFragment sheet = open();
        settle();
        ViewGroup colours = sheet.getView().findViewById(R.id.recycler_colors);
        // The last row's iconPhoto opens the colour picker dialog shown on the activity.
        colours.getChildAt(colours.getChildCount() - 1).findViewById(R.id.iconPhoto).performClick();
        ColorPickerDialog picker = shown(activity, ColorPickerDialog.class);

        // a first click on a preset marks it, a second chooses it
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1)).getChildAt(2).performClick();
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(1)).getChildAt(2).performClick();

        // The chosen colour is stored and applied. The stored position is the last row's index,
        // not a palette index.
        assertEquals(Color.YELLOW, CrosshairSettings.getInstance().preferences.getInt("crossHairColor", 0));
        assertEquals(Color.YELLOW, activity.crosshairFragment.color);
        assertEquals(colours.getChildCount() - 1, CrosshairSettings.getInstance().preferences.getInt("selectedCrosshairColorPosition", 0));
    }

    @Test
    public void anAmbientLevelUnlockedWhilePausedUnlocksItsSliderOnResume() throws InterruptedException {
        CrosshairPickerFragment sheet = open();
        settle();
        assertFalse(sheet.crosshairPanel.slider.isEnabled());

        // The reward is written while the activity is paused, so only the resume can make the
        // panel notice it.
        screen.pause();
        Set<String> rewards = new HashSet<>();
        rewards.add("AMBIENT_LEVEL");
        // The expiry is 60 000 ms past now, so the reward is still valid when resume runs. apply()
        // makes the values readable at once.
        CrosshairSettings.getInstance().editor.putStringSet("unlockedRewards", rewards)
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + 60_000).apply();
        screen.resume();

        // After resume the slider must unlock and the reset button must go.
        assertTrue(sheet.crosshairPanel.slider.isEnabled());
        assertEquals(View.GONE, sheet.crosshairPanel.resetButton.getVisibility());
        // Setting 12 on the unlocked slider must reach the fragment's ambientLevel and the stored
        // crossHairAmbientColorLevel.
        sheet.crosshairPanel.slider.setValue(12);
        assertEquals(12f, activity.crosshairFragment.ambientLevel, 0f);
        assertEquals(12f, CrosshairSettings.getInstance().preferences.getFloat("crossHairAmbientColorLevel", 0f), 0f);
    }

    @Test
    public void itsPagesBoundAgainStayOneInEachRow() {
        CrosshairPickerFragment sheet = open();
        ViewPager2 pager = sheet.getView().findViewById(R.id.picker_pager);
        // A ViewPager2's first child is its internal RecyclerView, so each child here is one page
        // row whose first child is the page view.
        ViewGroup rows = (ViewGroup) pager.getChildAt(0);
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            pages.add(((ViewGroup) rows.getChildAt(i)).getChildAt(0));
        }
        // The sheet's own adapter, then the same pages through the list-of-views row kind.
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[] {pager.getAdapter(), new MultiTypeAdapter(pages)}) {
            pager.setAdapter(adapter);
            // A single-item change followed by a full data-set change forces row 0 and then every
            // row to be bound again with pages that already have a parent.
            adapter.notifyItemChanged(0);
            adapter.notifyDataSetChanged();
            for (int i = 0; i < pages.size(); i++) {
                // Each row must hold exactly its own page once, whichever adapter did the
                // rebinding.
                assertEquals(1, ((ViewGroup) rows.getChildAt(i)).getChildCount());
                assertEquals(rows.getChildAt(i), pages.get(i).getParent());
            }
        }
    }

    @Test
    public void doneClosesTheSheet() {
        CrosshairPickerFragment sheet = open();
        assertTrue(sheet.getDialog().isShowing());

        // The done action is what dismisses the sheet. Idling runs the pending dismissal before
        // the dialog and fragment list are checked.
        sheet.getView().findViewById(R.id.action_done).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(sheet.getDialog().isShowing());
        assertFalse(activity.crosshairFragment.getChildFragmentManager().getFragments().contains(sheet));
    }
}
