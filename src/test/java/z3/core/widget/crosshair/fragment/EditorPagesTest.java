/*
 * Drives the crosshair editor, GenerateActivity, under Robolectric from the launcher's CUSTOM tab.
 * It checks that the editor's four pages show a stored crosshair, that each control changes the
 * preview's crosshair while leaving the stored one alone, and that premium-only choices are
 * refused. The static helpers saved, open, openStored and returnToCustomTab are shared with
 * EditorSaveTest. openStored fills the static main, customTab and editIntent fields, and
 * returnToCustomTab needs them, so a test must open an editor before it hands a result back.
 */
package z3.core.widget.crosshair.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

import app.crosshair.view.DotType;
import app.dash.ElementsDashType;
import app.dispatch.CircleHolder;
import crosshair.CrosshairListFragment;
import ui.rewards.ImagePagerAdapter;
import z3.core.widget.crosshair.Screens;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

/** The editor's four pages, opened from the launcher through the CUSTOM tab to edit a saved crosshair. */
@RunWith(RobolectricTestRunner.class)
public class EditorPagesTest {
    /**
     * One crosshair with a value on every page, and the tests rely on its details: the bottom
     * inner line is off, the dot shape is STAR_FILLED, the ring type is BELOW, the dot is red, and
     * the inner line colour 0xFF123456 is expected to match no preset. The reset test expects
     * dotSize 8 and innerLineLength 10 to come back.
     */
    static CustomCrosshair saved() {
        CustomCrosshair c = new CustomCrosshair();
        c.name = "Scope";
        c.dotEnabled = true;
        c.dotType = "STAR_FILLED";
        c.dotSize = 8;
        c.dotLineWidth = 2;
        c.dotOpacity = 255;
        c.dotColor = 0xFFFF0000;
        c.innerLinesEnabled = true;
        c.innerLineTopEnabled = true;
        c.innerLineBottomEnabled = false;
        c.innerLineLeftEnabled = true;
        c.innerLineRightEnabled = true;
        c.innerLineLength = 10;
        c.innerLineThickness = 2;
        c.innerLineGap = 4;
        c.innerLineOpacity = 255;
        c.innerLineColor = 0xFF123456;
        c.innerLineOutlineType = "SINGLE_SIDE";
        c.ringEnabled = true;
        c.ringType = "BELOW";
        c.ringRadius = 20;
        c.ringThickness = 2f;
        c.ringOpacity = 200;
        c.outerLinesEnabled = true;
        c.outerLineTopEnabled = true;
        c.outerLineLeftEnabled = true;
        c.outerLineRightEnabled = true;
        c.outerLineBottomEnabled = true;
        c.outerLinesLength = 10;
        c.outerLineThickness = 2;
        c.outerLineGap = 30;
        c.outerLineOpacity = 255;
        c.outerLinesRotationAniSpeed = 2;
        c.outerLinesRotationAniDirection = "LEFT_SIDE";
        c.outerLineOutlineType = "SINGLE_SIDE";
        return c;
    }

    /** The launcher's main screen, with the crosshair saved in the CUSTOM tab's list. */
    static MainActivity main;
    /**
     * Set on every openStored call and read by returnToCustomTab and by EditorSaveTest; being
     * static, they keep the last opened launcher until the next open replaces them.
     */
    static CrosshairListFragment customTab;
    /**
     * The intent that started the editor; returnToCustomTab passes it back so the result is
     * matched to that request.
     */
    static Intent editIntent;

    /** From the launcher: the CUSTOM tab, then the row's edit button, which starts the editor. */
    static GenerateActivity open(CustomCrosshair crosshair) {
        // Stored before openStored builds the launcher, whose CUSTOM tab's first row is then used.
        Screens.storeJson(crosshair);
        return openStored();
    }

    /** The same, for the first crosshair already stored. */
    static GenerateActivity openStored() {
        // A new launcher is built on each call, replacing the one held in main.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        customTab = Screens.customTab(main);
        // The first row's view with id btnDelete is the one clicked here, and the next lines
        // require that it starts GenerateActivity; if the row is missing, the test ends with an
        // exception.
        customTab.recyclerView.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept for
        // building the editor and for returnToCustomTab.
        editIntent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GenerateActivity.class.getName(), editIntent.getComponent().getClassName());
        return Robolectric.buildActivity(GenerateActivity.class, editIntent).setup().get();
    }

    /** The editor's result, as the CUSTOM tab receives it. */
    static void returnToCustomTab(GenerateActivity editor) {
        // Robolectric matches the result to the request by the same intent, so this works only
        // after openStored on the same launcher; the idle runs what the launcher posted to the
        // main looper before the tests read its list.
        Shadows.shadowOf(main).receiveResult(editIntent, Shadows.shadowOf(editor).getResultCode(),
                Shadows.shadowOf(editor).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting tab 2 moves the pager to page 2; the checks then read the panels of all four pages
     * without switching tabs again.
     */
    @Test
    public void thePagesShowTheStoredCrosshairAndThePreviewFollowsEveryPage() {
        GenerateActivity editor = open(saved());
        assertEquals(View.VISIBLE, editor.mainLayout.getVisibility());
        assertEquals(4, editor.viewPager.getAdapter().getItemCount());
        editor.tabLayout.getTabAt(2).select();
        assertEquals(2, editor.viewPager.getCurrentItem());
        // Dot page: the spinner shows the stored shape; a slider reaches the preview.
        assertEquals(DotType.STAR_FILLED, editor.dotSettingsPanel.selectedDotType);
        // Position 3 is where the test expects STAR_FILLED in the shape spinner.
        assertEquals(3, editor.dotSettingsPanel.dotTypeSpinner.getSelectedItemPosition());
        // Setting the slider to 12 must reach both the preview's dotSize and the label beside the
        // slider.
        editor.dotSettingsPanel.dotSizeSlider.setValue(12);
        assertEquals(12, editor.crosshairView.crosshair.dotSize);
        assertEquals("12", editor.dotSettingsPanel.dotSizeLabel.getText().toString());
        // Inner lines: the side stored off shows as a checked card; a tap turns it back on.
        assertTrue(editor.innerLinesPanel.innerBottomCard.isChecked());
        editor.innerLinesPanel.innerBottomCard.performClick();
        assertTrue(editor.crosshairView.crosshair.innerLineBottomEnabled);
        editor.innerLinesPanel.innerGapSlider.setValue(9);
        assertEquals(9, editor.crosshairView.crosshair.innerLineGap);
        // Outline sub-panel of the inner lines.
        editor.innerLinesPanel.outlinePanel.toggleGroup.check(R.id.outline_on);
        assertTrue(editor.crosshairView.crosshair.innerLineOutlineEnabled);
        editor.innerLinesPanel.outlinePanel.widthSlider.setValue(3);
        // The width slider's 3 arrives as the float 3f; the delta of 0 asks for an exact match.
        assertEquals(3f, editor.crosshairView.crosshair.innerLineOutlineWidth, 0f);
        // Ring page.
        assertEquals(1, editor.settingsPanelViews.ringTypeSpinner.getSelectedItemPosition());
        editor.settingsPanelViews.ringRadiusSlider.setValue(30);
        assertEquals(30, editor.crosshairView.crosshair.ringRadius);
        // Turning the ring off both clears ringEnabled and disables the radius slider.
        editor.settingsPanelViews.toggleGroup.check(R.id.ring_off);
        assertFalse(editor.crosshairView.crosshair.ringEnabled);
        assertFalse(editor.settingsPanelViews.ringRadiusSlider.isEnabled());
        // Outer lines page.
        editor.footerPanelViews.outerGapSlider.setValue(40);
        assertEquals(40, editor.crosshairView.crosshair.outerLineGap);
        // Clicking the right-side radio button is expected to store the direction as the string
        // RIGHT_SIDE, replacing LEFT_SIDE from saved().
        editor.footerPanelViews.directionControls.findViewById(R.id.radio_direction_right_side).performClick(); //(R.id.radio_direction_right_side);
        assertEquals("RIGHT_SIDE", editor.crosshairView.crosshair.outerLinesRotationAniDirection);
        // The RGB panel of the dot: a channel reaches the preview and the hex label.
        editor.dotSettingsPanel.dotColorPanel.greenSlider.setValue(255);
        // Worked example: the stored dot is 0xFFFF0000, and setting green to 255 gives 0xFFFFFF00;
        // the hex label shows only the RGB part, #FFFF00.
        assertEquals(0xFFFFFF00, editor.crosshairView.crosshair.dotColor);
        assertEquals("#FFFF00", editor.dotSettingsPanel.dotColorPanel.hexLabel.getText().toString());
        // A colour that is none of the presets stays as stored.
        assertEquals(0xFF123456, editor.crosshairView.crosshair.innerLineColor);
        assertEquals("#123456", editor.innerLinesPanel.colorPicker.hexLabel.getText().toString());
        // The stored crosshair itself is untouched.
        assertNotEquals(12, editor.customCrosshair.dotSize);
    }

    /**
     * The first half opens a crosshair whose JSON lacks dotLineWidth and expects the slider at 2.
     * The second half starts a new crosshair from the launcher that the first half left in main.
     */
    @Test
    public void aNewCrosshairIsWhatItsPagesShowAndOneSavedWithoutALineWidthOpens() {
        JsonObject stored = new Gson().toJsonTree(saved()).getAsJsonObject();
        // Only dotLineWidth is removed; every other value is the one saved() set.
        stored.remove("dotLineWidth");
        Screens.storeJson(stored);
        assertEquals(2f, openStored().dotSettingsPanel.dotLineWidthSlider.getValue(), 0f);
        // main was set by openStored just above, so this button is on that launcher, and the
        // intent it starts opens a blank editor.
        main.findViewById(R.id.newCrosshairButton).performClick();
        GenerateActivity editor = Robolectric.buildActivity(GenerateActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The four side cards show on (unchecked), and so does the preview; the ring type shows its first entry.
        CustomCrosshair preview = editor.crosshairView.crosshair;
        // A card reads unchecked for a side that is on, the reverse of the preview's flags.
        assertFalse(editor.innerLinesPanel.innerTopCard.isChecked());
        assertTrue(preview.innerLineTopEnabled && preview.innerLineLeftEnabled && preview.innerLineRightEnabled
                && preview.innerLineBottomEnabled);
        assertEquals("ABOVE", preview.ringType);
    }

    @Test
    public void aPicturePagerNamesOnlyItsShownPage() {
        GenerateActivity editor = open(saved());
        CircleHolder holder = new CircleHolder();
        holder.activity = editor;
        ViewPager pager = new ViewPager(editor);
        pager.setAdapter(new ImagePagerAdapter(editor, Arrays.asList(ElementsDashType.values()), holder));
        assertEquals(ElementsDashType.values()[0].name(), editor.selectedName);
        pager.setCurrentItem(2);
        assertEquals(ElementsDashType.values()[2].name(), editor.selectedName);
    }

    @Test
    public void heartShapesStayBehindPremium() {
        GenerateActivity editor = open(saved());
        // Position 4 is expected to need premium: the spinner goes back to 3, the billing screen
        // starts, and the preview keeps STAR_FILLED.
        editor.dotSettingsPanel.dotTypeSpinner.setSelection(4);
        // Idling runs the work posted by the selection before the checks.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, editor.dotSettingsPanel.dotTypeSpinner.getSelectedItemPosition());
        Intent next = Shadows.shadowOf(editor).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("STAR_FILLED", editor.crosshairView.crosshair.dotType);
    }

    @Test
    public void theRotationAnimationStaysBehindPremium() {
        GenerateActivity editor = open(saved());
        // Clicking on is expected to bounce back to off, keep the preview's flag false, and show
        // an app.dialog.ResetDialog as the first fragment.
        editor.footerPanelViews.rotationToggleGroup.findViewById(R.id.outer_lines_rotation_on).performClick();
        assertEquals(R.id.outer_lines_rotation_off, editor.footerPanelViews.rotationToggleGroup.getCheckedButtonId());
        assertFalse(editor.crosshairView.crosshair.isOuterLinesRotationAniEnabled);
        assertTrue(editor.getSupportFragmentManager().getFragments().get(0) instanceof app.dialog.ResetDialog);
    }
}
