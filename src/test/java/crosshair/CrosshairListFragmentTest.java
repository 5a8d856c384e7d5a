/*
 * Robolectric tests for CrosshairListFragment on the CUSTOM tab of MainActivity, fed either from
 * the JSON list in CrosshairSettings or from the Room database. Tests seed data with storeJson or
 * CrosshairWriteTask before opening the tab. They then press a row's buttons and replay results
 * from GenerateActivity or PermissionActivity through the activity shadow. In these tests
 * btnDelete opens the editor and btnEdit applies the crosshair. The database path loads in the
 * background, so those tests poll with waitUntil until crosshairs fills or the expected row count
 * appears.
 */
package crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.customTab;
import static z3.core.widget.crosshair.Screens.storeJson;
import static z3.core.widget.crosshair.Screens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.BackgroundBinding;
import app.db.CrosshairWriteTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import model.CrosshairView;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;
import z3.core.widget.crosshair.service.OverlayService;

@RunWith(RobolectricTestRunner.class)
public class CrosshairListFragmentTest {
    private MainActivity activity;
    private CrosshairListFragment fragment;

    /**
     * A minimal crosshair with an opaque red dot, enough for a row preview to render.
     */
    private static CustomCrosshair crosshair(String name) {
        CustomCrosshair c = new CustomCrosshair();
        c.name = name;
        c.dotEnabled = true;
        c.dotSize = 6;
        c.dotColor = 0xFFFF0000;
        c.dotOpacity = 255;
        return c;
    }

    /** The launcher, then its CUSTOM tab. */
    private void openCustomTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = customTab(activity);
    }

    private View row(int position) {
        return fragment.recyclerView.getChildAt(position);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void theJsonListShowsOneRowEachWithItsPreview() {
        CustomCrosshair noBackground = crosshair("B");
        // An empty bg string must still give row 1 an icon drawable.
        noBackground.bg = "";
        storeJson(crosshair("A"), noBackground);
        openCustomTab();
        assertEquals(2, fragment.recyclerView.getChildCount());
        assertEquals("B", name(1));
        assertNotNull(((ImageView) row(1).findViewById(R.id.imgCrossIcon)).getDrawable());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        ViewGroup preview = row(0).findViewById(R.id.imgRotation);
        // The preview container's first child is the CrosshairView for row 0.
        assertTrue(preview.getChildAt(0) instanceof CrosshairView);
    }

    /**
     * Counts with raw SQL on the Room connection; try-with-resources closes the cursor, and an
     * empty result counts as 0.
     */
    private static int rows(String sql, String... args) {
        try (Cursor c = CustomCrosshairRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).connection.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Test
    public void theDatabaseRowsAppearAfterTheBackgroundRead() throws Exception {
        // run is called directly, so the row is written before the tab opens.
        new CrosshairWriteTask(new BackgroundBinding(RuntimeEnvironment.getApplication()), crosshair("Saved"), 1).run();
        openCustomTab();
        // Rows appear only after the background read fills crosshairs.
        waitUntil(() -> !fragment.crosshairs.isEmpty());
        assertEquals(1, fragment.recyclerView.getChildCount());
        assertEquals("Saved", name(0));
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void withTheDatabaseAnEditIsWrittenAndADeleteRemovesTheRow() throws Exception {
        new CrosshairWriteTask(new BackgroundBinding(RuntimeEnvironment.getApplication()), crosshair("Saved"), 1).run();
        openCustomTab();
        waitUntil(() -> !fragment.crosshairs.isEmpty());
        // btnDelete opens the editor for this row; it does not delete it.
        row(0).findViewById(R.id.btnDelete).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        CustomCrosshair edited = editor.getParcelableExtra("settings");
        edited.dotSize = 20;
        // Result code 499 is handled as an edit. The new dotSize must reach the database row,
        // which is polled for because the write is asynchronous.
        shadowOf(activity).receiveResult(editor, 499, new Intent().putExtra("settings", edited));
        waitUntil(() -> rows("SELECT count(*) FROM custom_ch_table WHERE name = ? AND dotSize = 20", "Saved") == 1);

        // Result code 599 is handled as a delete: the table empties and the empty view shows.
        shadowOf(activity).receiveResult(editor, 599, new Intent().putExtra("settings", edited));
        waitUntil(() -> rows("SELECT count(*) FROM custom_ch_table") == 0);
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    @Test
    public void applyStartsTheOverlayOrFirstAsksForThePermission() {
        storeJson(crosshair("A"));
        openCustomTab();
        // Without the overlay permission, btnEdit first starts PermissionActivity.
        row(0).findViewById(R.id.btnEdit).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());

        // Once given, the applied crosshair shows, not the BASIC one.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        // The started intent must carry layout mode 2; 0 is only the getIntExtra default for a
        // missing extra.
        assertEquals(2, shadowOf(activity.getApplication()).getNextStartedService().getIntExtra(OverlayService.EXTRA_LAYOUT_MODE, 0));
        // With the permission already held, a second press starts OverlayService directly.
        row(0).findViewById(R.id.btnEdit).performClick();
        assertEquals(OverlayService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theEditorsEditAndDeleteResultsUpdateTheRowAndTheList() {
        storeJson(crosshair("A"), crosshair("B"));
        openCustomTab();
        row(1).findViewById(R.id.btnDelete).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenerateActivity.class.getName(), editor.getComponent().getClassName());
        // The editor opens in edit mode with row B's crosshair as its settings extra.
        assertTrue(editor.getBooleanExtra("crosshairEditMode", false));
        CustomCrosshair edited = editor.getParcelableExtra("settings");
        assertEquals("B", edited.name);

        edited.dotSize = 20;
        shadowOf(activity).receiveResult(editor, 499, new Intent().putExtra("settings", edited));
        // The preview holds exactly one CrosshairView with the new dotSize, so an edit replaces
        // the old view instead of adding one, and the JSON list is updated as well.
        ViewGroup preview = row(1).findViewById(R.id.imgRotation);
        assertEquals(1, preview.getChildCount());
        assertEquals(20, ((CrosshairView) preview.getChildAt(0)).crosshair.dotSize);
        assertEquals(20, CrosshairSettings.getInstance().getCrosshairs().get(1).dotSize);

        shadowOf(activity).receiveResult(editor, 599, new Intent().putExtra("settings", edited));
        // Deleting row 1 leaves A alone in the list view and in the stored JSON, and crosshairs is
        // not empty.
        assertEquals(1, fragment.recyclerView.getChildCount());
        assertEquals("A", name(0));
        assertEquals(1, CrosshairSettings.getInstance().getCrosshairs().size());
        assertFalse(fragment.crosshairs.isEmpty());
    }
}
