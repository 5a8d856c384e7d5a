package crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.BackgroundBinding;
import app.db.CrosshairWriteTask;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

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

    private static CustomCrosshair crosshair(String name) {
        CustomCrosshair c = new CustomCrosshair();
        c.name = name;
        c.dotEnabled = true;
        c.dotSize = 6;
        c.dotColor = 0xFFFF0000;
        c.dotOpacity = 255;
        return c;
    }

    private void storeJson(CustomCrosshair... list) {
        CrosshairSettings.getInstance().editor.putBoolean("isDatabaseEnabled", false)
                .putString("settings", new Gson().toJson(Arrays.asList(list))).apply();
    }

    /** The launcher, then its CUSTOM tab. */
    private void openCustomTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.d(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof CrosshairListFragment) {
                fragment = (CrosshairListFragment) page;
            }
        }
    }

    private View row(int position) {
        return fragment.recyclerView.getChildAt(position);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tvName)).getText().toString();
    }

    @Test
    public void theJsonListShowsOneRowEachWithItsPreview() {
        storeJson(crosshair("A"), crosshair("B"));
        openCustomTab();
        assertEquals(2, fragment.recyclerView.getChildCount());
        assertEquals("B", name(1));
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
        ViewGroup preview = row(0).findViewById(R.id.imgRotation);
        assertTrue(preview.getChildAt(0) instanceof CrosshairView);
    }

    /** Waits for the database's executor, and runs what it hands to the main thread. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int rows(String sql, String... args) {
        try (Cursor c = CustomCrosshairRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).connection.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @Test
    public void theDatabaseRowsAppearAfterTheBackgroundRead() throws Exception {
        new CrosshairWriteTask(new BackgroundBinding(RuntimeEnvironment.getApplication()), crosshair("Saved"), 1).run();
        openCustomTab();
        await(() -> !fragment.crosshairs.isEmpty());
        assertEquals(1, fragment.recyclerView.getChildCount());
        assertEquals("Saved", name(0));
        assertEquals(View.GONE, fragment.emptyView.getVisibility());
    }

    @Test
    public void withTheDatabaseAnEditIsWrittenAndADeleteRemovesTheRow() throws Exception {
        new CrosshairWriteTask(new BackgroundBinding(RuntimeEnvironment.getApplication()), crosshair("Saved"), 1).run();
        openCustomTab();
        await(() -> !fragment.crosshairs.isEmpty());
        row(0).findViewById(R.id.btnDelete).performClick();
        Intent editor = shadowOf(activity).getNextStartedActivity();
        CustomCrosshair edited = editor.getParcelableExtra("settings");
        edited.dotSize = 20;
        shadowOf(activity).receiveResult(editor, 499, new Intent().putExtra("settings", edited));
        await(() -> rows("SELECT count(*) FROM custom_ch_table WHERE name = ? AND dotSize = 20", "Saved") == 1);
        assertEquals(1, rows("SELECT count(*) FROM custom_ch_table WHERE name = ? AND dotSize = 20", "Saved"));

        shadowOf(activity).receiveResult(editor, 599, new Intent().putExtra("settings", edited));
        await(() -> rows("SELECT count(*) FROM custom_ch_table") == 0);
        assertEquals(0, rows("SELECT count(*) FROM custom_ch_table"));
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());
    }

    @Test
    public void applyStartsTheOverlayOrFirstAsksForThePermission() {
        storeJson(crosshair("A"));
        openCustomTab();
        row(0).findViewById(R.id.btnEdit).performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(true);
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
        assertTrue(editor.getBooleanExtra("crosshairEditMode", false));
        CustomCrosshair edited = editor.getParcelableExtra("settings");
        assertEquals("B", edited.name);

        edited.dotSize = 20;
        shadowOf(activity).receiveResult(editor, 499, new Intent().putExtra("settings", edited));
        ViewGroup preview = row(1).findViewById(R.id.imgRotation);
        assertEquals(1, preview.getChildCount());
        assertEquals(20, ((CrosshairView) preview.getChildAt(0)).crosshair.dotSize);
        assertEquals(20, CrosshairSettings.getInstance().getCrosshairs().get(1).dotSize);

        shadowOf(activity).receiveResult(editor, 599, new Intent().putExtra("settings", edited));
        assertEquals(1, fragment.recyclerView.getChildCount());
        assertEquals("A", name(0));
        assertEquals(1, CrosshairSettings.getInstance().getCrosshairs().size());
        assertFalse(fragment.crosshairs.isEmpty());
    }
}
