package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.impl.WorkDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;

@RunWith(RobolectricTestRunner.class)
public class DatabaseOpenDelegateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theCrosshairSchemaIsCreatedAndValidated() {
        CustomCrosshairRoomDatabase_Impl db = CustomCrosshairRoomDatabase.getInstance(context);
        assertEquals(1, db.connection.getVersion());
        assertEquals(54, u0.e_2.a(db.a, "custom_ch_table").columns.size());
        assertTrue(new DatabaseOpenDelegate(db).l(db.a).a);

        db.a.k("ALTER TABLE custom_ch_table ADD COLUMN extra TEXT");
        A4.z_2 result = new DatabaseOpenDelegate(db).l(db.a);
        assertFalse(result.a);
        assertTrue(result.b.startsWith("custom_ch_table(z3.core.widget.crosshair.db.room.model.CustomCrosshair)"));
    }

    @Test
    public void theWorkManagerSchemaIsCreatedAndValidated() {
        WorkDatabase_Impl db = new WorkDatabase_Impl(context);
        assertEquals(12, db.openHelper.getWritableDatabase().getVersion());
        DatabaseOpenDelegate delegate = new DatabaseOpenDelegate(db);
        assertTrue(delegate.l(db.a).a);

        // A table after the first one that differs (an index gone) is reported by name.
        db.a.k("DROP INDEX `index_WorkName_work_spec_id`");
        A4.z_2 result = delegate.l(db.a);
        assertFalse(result.a);
        assertTrue(result.b.startsWith("WorkName(androidx.work.impl.model.WorkName)"));
    }
}
