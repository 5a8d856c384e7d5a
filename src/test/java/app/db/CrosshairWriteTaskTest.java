package app.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import app.binding.BackgroundBinding;
import app.dispatch2.TaskDispatchRunnable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

@RunWith(RobolectricTestRunner.class)
public class CrosshairWriteTaskTest {
    private static int count(String sql, String... args) {
        try (Cursor c = CustomCrosshairRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).connection.rawQuery(sql, args)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void aSavedCrosshairIsWrittenReplacedOnEditAndDeletedByName() {
        BackgroundBinding repository = new BackgroundBinding(RuntimeEnvironment.getApplication());
        CustomCrosshair crosshair = new CustomCrosshair();
        crosshair.name = "Scope";
        crosshair.ringThickness = 2.5f;
        crosshair.dotEnabled = true;
        new CrosshairWriteTask(repository, crosshair, 1).run();
        crosshair.ringThickness = 4f;
        new CrosshairWriteTask(repository, crosshair, 0).run();
        assertEquals(1, count("SELECT count(*) FROM custom_ch_table WHERE name = ? AND ringThickness = 4 AND dotEnabled = 1", "Scope"));
        assertEquals(1, count("SELECT count(*) FROM custom_ch_table"));

        new TaskDispatchRunnable(7, repository, "Scope").run();
        assertEquals(0, count("SELECT count(*) FROM custom_ch_table"));
    }
}
