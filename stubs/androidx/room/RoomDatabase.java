/* Stand-in for androidx.room.RoomDatabase: a Room database with its open connection and its callbacks. */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;

public abstract class RoomDatabase {
    /** The open connection, stored by the schema delegate when the database opens. */
    public SupportSQLiteDatabase mDatabase;
    /** The callbacks added when the database was built; none here. */
    public ArrayList<Callback> mCallbacks;

    /** Sets up the tracker of table changes on the opened connection; nothing observes these tables here. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase connection) {
    }

    /** Told when a Room database is created or opened. */
    public static class Callback {
        /** The callback's open step, which does nothing unless a callback overrides it. */
        public static void onOpen(SupportSQLiteDatabase connection) {
        }
    }
}
