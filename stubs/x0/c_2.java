/* Stand-in for androidx.sqlite's SupportSQLiteDatabase: the open SQLite connection a Room database works on. */
package x0;

import android.database.sqlite.SQLiteDatabase;

public final class c_2 {
    public final SQLiteDatabase db;

    public c_2(SQLiteDatabase db) {
        this.db = db;
    }

    /** Runs one SQL statement that returns no rows. */
    public void k(String sql) {
        db.execSQL(sql);
    }
}
