/* Stand-in for androidx.sqlite's SupportSQLiteDatabase: the open SQLite connection a Room database works on. */
package androidx.sqlite.db;

import android.database.sqlite.SQLiteDatabase;

public final class SupportSQLiteDatabase {
    public final SQLiteDatabase db;

    public SupportSQLiteDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one SQL statement that returns no rows. */
    public void execSQL(String sql) {
        db.execSQL(sql);
    }
}
