/*
 * Robolectric tests that DatabaseOpenDelegate validates the Room schemas of two databases, the
 * crosshair database and WorkManager's. Each test opens the real database, checks its version and
 * confirms the untouched schema is valid. It then alters one table with raw SQL and expects
 * validation to fail with a message that begins with the table name and its entity class.
 */
package app.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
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
        // getInstance returns an opened database, so its connection and table can be read
        // directly.
        CustomCrosshairRoomDatabase_Impl db = CustomCrosshairRoomDatabase.getInstance(context);
        assertEquals(1, db.connection.getVersion());
        // The table must be created with exactly 54 columns.
        assertEquals(54, TableInfo.read(db.mDatabase, "custom_ch_table").columns.size());
        assertTrue(new DatabaseOpenDelegate(db).onValidateSchema(db.mDatabase).isValid);

        // Adding a column the entity does not declare is enough to make validation fail.
        db.mDatabase.execSQL("ALTER TABLE custom_ch_table ADD COLUMN extra TEXT");
        RoomOpenHelper.ValidationResult result = new DatabaseOpenDelegate(db).onValidateSchema(db.mDatabase);
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg.startsWith("custom_ch_table(z3.core.widget.crosshair.db.room.model.CustomCrosshair)"));
    }

    @Test
    public void theWorkManagerSchemaIsCreatedAndValidated() {
        WorkDatabase_Impl db = new WorkDatabase_Impl(context);
        // Asking for the writable database creates or opens it at version 12.
        assertEquals(12, db.openHelper.getWritableDatabase().getVersion());
        DatabaseOpenDelegate delegate = new DatabaseOpenDelegate(db);
        // The same delegate is used before and after the index is dropped.
        assertTrue(delegate.onValidateSchema(db.mDatabase).isValid);

        // A table after the first one that differs (an index gone) is reported by name.
        db.mDatabase.execSQL("DROP INDEX `index_WorkName_work_spec_id`");
        RoomOpenHelper.ValidationResult result = delegate.onValidateSchema(db.mDatabase);
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg.startsWith("WorkName(androidx.work.impl.model.WorkName)"));
    }
}
