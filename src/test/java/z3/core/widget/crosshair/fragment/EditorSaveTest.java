/*
 * Tests the editor's save, delete and reset dialogs, and the lock on its pages while
 * OverlayService runs, using crosshairs opened through EditorPagesTest's helpers. A result travels
 * back as the tests expect: the editor sets a result code and an intent carrying the crosshair
 * under "settings", then finishes. EditorPagesTest.returnToCustomTab hands both to the launcher
 * kept in EditorPagesTest.main, and the tests then read that launcher's CUSTOM tab list. The press
 * helper clicks a button and returns the dialog it opened.
 */
package z3.core.widget.crosshair.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.service.OverlayService;

/** The editor's save, delete and reset dialogs, and the lock while the overlay runs. */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {
    /**
     * Idling lets a dialog shown through posted work appear; getLatestAlertDialog then returns the
     * newest AlertDialog, and the test fails at once if it is not showing.
     */
    private static AlertDialog press(GenerateActivity editor, int buttonId) {
        editor.findViewById(buttonId).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void anEditIsSavedUnderItsNameWithResult499() {
        GenerateActivity editor = EditorPagesTest.open(EditorPagesTest.saved());
        editor.dotSettingsPanel.dotSizeSlider.setValue(12);
        AlertDialog dialog = press(editor, R.id.btn_save_crosshair);
        Button save = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button's text is expected in the framework's holo_red_light colour.
        assertEquals(editor.getColor(android.R.color.holo_red_light), save.getCurrentTextColor());
        // One click must save and close: result code 499, the crosshair under "settings" with its
        // old name and the new dotSize, a non-empty bitmap value, the editor finishing and the
        // dialog gone.
        save.performClick();
        ShadowActivity shadow = Shadows.shadowOf(editor);
        assertEquals(499, shadow.getResultCode());
        CustomCrosshair saved = shadow.getResultIntent().getParcelableExtra("settings");
        assertEquals("Scope", saved.name);
        assertEquals(12, saved.dotSize);
        assertTrue(saved.bitmap.length() > 0);
        assertTrue(editor.isFinishing());
        assertFalse(dialog.isShowing());
        // Handing the result to the launcher must replace the first row's crosshair with the
        // edited one, which has dotSize 12.
        EditorPagesTest.returnToCustomTab(editor);
        assertEquals(12, ((CustomCrosshair) EditorPagesTest.customTab.crosshairs.get(0)).dotSize);
    }

    @Test
    public void aNewCrosshairNeedsANameAndCancelCloses() {
        // An intent with no extras, unlike the one the CUSTOM tab sends; the save dialog then asks
        // for a name.
        GenerateActivity editor = Robolectric.buildActivity(GenerateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GenerateActivity.class)).setup().get();
        AlertDialog dialog = press(editor, R.id.btn_save_crosshair);
        // The dialog's view is expected to be the name field itself, so the shadow's getView can
        // be cast to it.
        com.google.android.material.textfield.TextInputEditText name =
                (com.google.android.material.textfield.TextInputEditText) Shadows.shadowOf(dialog).getView();
        // An empty name and a blank name of three spaces give two different errors, and neither
        // closes the dialog or finishes the editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Name cannot be Empty", name.getError().toString());
        name.setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("alphabet or number required", name.getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());
        // Cancel dismisses the dialog; the idle lets the dismissal run before the check.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteReturnsTheCrosshairWith599() {
        // Delete is expected to return result 599 with the crosshair named Scope; the launcher,
        // given that result, must leave the CUSTOM tab's list empty.
        GenerateActivity editor = EditorPagesTest.open(EditorPagesTest.saved());
        AlertDialog dialog = press(editor, R.id.btn_delete_crosshair);
        Button delete = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(editor.getColor(android.R.color.holo_red_light), delete.getCurrentTextColor());
        delete.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = Shadows.shadowOf(editor);
        assertEquals(599, shadow.getResultCode());
        assertEquals("Scope", ((CustomCrosshair) shadow.getResultIntent().getParcelableExtra("settings")).name);
        assertTrue(editor.isFinishing());
        EditorPagesTest.returnToCustomTab(editor);
        assertTrue(EditorPagesTest.customTab.crosshairs.isEmpty());
    }

    @Test
    public void resetBindsTheStoredValuesAgainWithoutStackingPanelsOrFlippingCards() {
        // Two values are edited before reset, which must bring back dotSize 8 and innerLineLength
        // 10 from saved().
        GenerateActivity editor = EditorPagesTest.open(EditorPagesTest.saved());
        editor.dotSettingsPanel.dotSizeSlider.setValue(12);
        editor.innerLinesPanel.innerLengthSlider.setValue(30);
        AlertDialog dialog = press(editor, R.id.btn_reset_crosshair);
        // The positive button is a MaterialButton here and is expected to carry an icon.
        assertTrue(((MaterialButton) dialog.getButton(DialogInterface.BUTTON_POSITIVE)).getIcon() != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, editor.crosshairView.crosshair.dotSize);
        assertEquals(10, editor.crosshairView.crosshair.innerLineLength);
        // Each container must hold one child after reset, so binding the stored values again
        // replaces the panels rather than adding a second copy.
        assertEquals(1, editor.dotSettingsPanel.dotContainer.getChildCount());
        assertEquals(1, editor.innerLinesPanel.innerContainer.getChildCount());
        assertEquals(1, editor.innerLinesPanel.innerSettingsContainer.getChildCount());
        assertEquals(1, editor.settingsPanelViews.contentContainer.getChildCount());
        assertEquals(1, editor.footerPanelViews.contentContainer.getChildCount());
        assertEquals(1, editor.footerPanelViews.settingsContainer.getChildCount());
        // The bottom card stays checked with its line off, and the top card stays unchecked, so
        // reset does not flip the cards.
        assertTrue(editor.innerLinesPanel.innerBottomCard.isChecked());
        assertFalse(editor.crosshairView.crosshair.innerLineBottomEnabled);
        assertFalse(editor.innerLinesPanel.innerTopCard.isChecked());
    }

    @Test
    public void thePagesLockWhileTheOverlayRunsAndUnlockAfter() {
        // The outer lines are stored off and then switched on in this edit, so the lock is checked
        // on a control this edit enabled; a second editor, for a new crosshair, must be locked as
        // well.
        CustomCrosshair stored = EditorPagesTest.saved();
        stored.outerLinesEnabled = false;
        GenerateActivity editor = EditorPagesTest.open(stored);
        // The outer lines are turned on in this edit; a new crosshair is opened beside it.
        editor.footerPanelViews.toggleGroup.findViewById(R.id.outer_lines_on).performClick();
        MainActivity main = EditorPagesTest.main;
        main.findViewById(R.id.newCrosshairButton).performClick();
        GenerateActivity fresh = Robolectric.buildActivity(GenerateActivity.class,
                Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        // The real overlay, started and then stopped from the main screen.
        ShadowSettings.setCanDrawOverlays(true);
        main.startButton.performClick();
        // Robolectric does not run a started service by itself, so the service is built from the
        // intent the launcher started, then created and started with flags 0 and start id 1; the
        // idle runs the work it posted before the lock is checked.
        ServiceController<OverlayService> overlay = Robolectric.buildService(OverlayService.class,
                Shadows.shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(editor.innerLinesPanel.innerLinesToggleGroup.getChildAt(1).isEnabled());
        assertFalse(editor.innerLinesPanel.innerGapSlider.isEnabled());
        assertFalse(editor.dotSettingsPanel.dotToggleGroup.getChildAt(0).isEnabled());
        assertFalse(editor.settingsPanelViews.ringRadiusSlider.isEnabled());
        assertFalse(editor.footerPanelViews.toggleGroup.getChildAt(1).isEnabled());
        assertFalse(editor.footerPanelViews.outerGapSlider.isEnabled());
        assertFalse(fresh.footerPanelViews.outerGapSlider.isEnabled());
        // A second click on the same button stops the service, but the controller must still
        // destroy it; only after that, and an idle, are both editors' controls expected to be
        // enabled again.
        main.startButton.performClick();
        assertEquals(OverlayService.class.getName(), Shadows.shadowOf(main).getNextStoppedService().getComponent().getClassName());
        overlay.destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.innerLinesPanel.innerLinesToggleGroup.getChildAt(1).isEnabled());
        assertTrue(editor.innerLinesPanel.innerGapSlider.isEnabled());
        assertTrue(editor.dotSettingsPanel.dotToggleGroup.getChildAt(0).isEnabled());
        assertTrue(editor.settingsPanelViews.ringRadiusSlider.isEnabled());
        assertTrue(editor.footerPanelViews.outerGapSlider.isEnabled());
        assertTrue(fresh.footerPanelViews.outerGapSlider.isEnabled());
        // The rotation animation stays locked for an unpaid user.
        assertFalse(editor.footerPanelViews.rotationToggleGroup.isEnabled());
    }
}
