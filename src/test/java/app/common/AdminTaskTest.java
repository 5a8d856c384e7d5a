/*
 * Two tests of saving a new crosshair into the Room table custom_ch_table. The first runs
 * AdminTask directly with an AppController whose fields carry the editor activity, name field,
 * export data and name dialog. It checks the refusal of a taken name and the result intent for a
 * free one. The second goes through MainActivity's new-crosshair button, GenerateActivity's dot
 * settings and name dialog, and delivers the result back so the CUSTOM tab shows the new entry.
 * count() reads the table directly to confirm each save.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import app.binding.BackgroundBinding;
import crosshair.CrosshairListFragment;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.Screens;
import z3.core.widget.crosshair.activity.MainActivity;
import app.db.CrosshairWriteTask;
import app.model.ExportData;
import app.ui.AppController;
import model.CrosshairView;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/** The save of a new crosshair: a taken name is refused on the field, a free one is saved and returned (199) to the CUSTOM tab. */
@RunWith(RobolectricTestRunner.class)
public class AdminTaskTest {
    /**
     * count(*) always yields one row, so moveToFirst succeeds and an absent name gives 0. The
     * try-with-resources closes the cursor.
     */
    private static int count(String name) {
        try (Cursor c = CustomCrosshairRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).connection
                .rawQuery("SELECT count(*) FROM custom_ch_table WHERE name = ?", new String[] {name})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aTakenNameIsRefusedAndAFreeOneIsSavedAndReturned() {
        BackgroundBinding repository = new BackgroundBinding(RuntimeEnvironment.getApplication());
        CustomCrosshair stored = new CustomCrosshair();
        stored.name = "Scope";
        // "Scope" is written first so the task below meets a name that is already taken.
        new CrosshairWriteTask(repository, stored, 1).run();

        // The editor is built without setup(), so its lifecycle has not started. The crosshair
        // view is supplied by hand with dot size 6, which later appears in the result.
        GenerateActivity editor = Robolectric.buildActivity(GenerateActivity.class).get();
        editor.setCrosshairView(new CrosshairView(editor));
        editor.crosshairView.setDotSize(6);
        TextInputEditText field = new TextInputEditText(editor);
        AlertDialog dialog = new AlertDialog(editor);
        dialog.show();
        // The assertions read the error from first, the shown state of third and the result of
        // fourth. second supplies the name and encoded image.
        AppController controller = new AppController();
        controller.fourth = editor;
        controller.first = field;
        ExportData data = new ExportData(1);
        data.name = "Scope";
        data.encodedImage = "png";
        controller.second = data;
        controller.third = dialog;

        new AdminTask(repository, 2, "Scope", controller).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // A taken name puts the error on the field and leaves both the dialog and the editor open.
        assertEquals("Name already Exists", field.getError().toString());
        assertTrue(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // The data's name and the task's name argument are both changed to the free name before
        // the second run.
        data.name = "Dot";
        new AdminTask(repository, 2, "Dot", controller).run();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, count("Dot"));
        assertFalse(dialog.isShowing());
        assertTrue(editor.isFinishing());
        ShadowActivity shadow = Shadows.shadowOf(editor);
        // A free name is saved once, closes the dialog and finishes the editor with result 199.
        // The extra "settings" carries the name, the view's dot size 6 and the encoded image as
        // bitmap.
        assertEquals(199, shadow.getResultCode());
        CustomCrosshair returned = shadow.getResultIntent().getParcelableExtra("settings");
        assertEquals("Dot", returned.name);
        assertEquals(6, returned.dotSize);
        assertEquals("png", returned.bitmap);
    }

    @Test
    public void aNewCrosshairNamedInTheEditorJoinsTheCustomTab() throws InterruptedException {
        CrosshairSettings.getInstance().editor.putBoolean("isDatabaseEnabled", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CrosshairListFragment custom = Screens.customTab(main);
        main.findViewById(R.id.newCrosshairButton).performClick();
        // This same intent builds the editor and is later handed back to receiveResult, so the
        // result matches the request MainActivity made.
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        GenerateActivity editor = Robolectric.buildActivity(GenerateActivity.class, intent).setup().get();
        editor.dotSettingsPanel.dotToggleGroup.check(R.id.dot_on);
        editor.dotSettingsPanel.dotSizeSlider.setValue(10);
        editor.findViewById(R.id.btn_save_crosshair).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The latest alert is the name dialog. Its view is the text field that takes the new name.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((TextInputEditText) Shadows.shadowOf(dialog).getView()).setText("Fresh");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save completes later, so the test waits on isFinishing instead of a single idle.
        Screens.waitUntil(editor::isFinishing);
        assertEquals(199, Shadows.shadowOf(editor).getResultCode());
        Shadows.shadowOf(main).receiveResult(intent, 199, Shadows.shadowOf(editor).getResultIntent());
        // The returned crosshair is at index 0 of the CUSTOM tab's list, with the dot settings
        // chosen in the editor.
        CustomCrosshair added = (CustomCrosshair) custom.crosshairs.get(0);
        assertEquals("Fresh", added.name);
        assertTrue(added.dotEnabled);
        assertEquals(10, added.dotSize);
        assertEquals(1, count("Fresh"));
    }
}
