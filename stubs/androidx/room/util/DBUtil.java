/* Stand-in for Room's DBUtil: database helpers. */
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DBUtil {
    private DBUtil() {
    }

    /** Drops the triggers Room adds to keep full-text tables in step with their content, before a migration. */
    public static void dropFtsSyncTriggers(SupportSQLiteDatabase connection) {
        List<String> triggers = new ArrayList<>();
        try (Cursor cursor = connection.db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'", null)) {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        }
        for (String trigger : triggers) {
            if (trigger.startsWith("room_fts_content_sync_")) {
                connection.execSQL("DROP TRIGGER IF EXISTS `" + trigger + "`");
            }
        }
    }
}
