/* Stand-in for WorkManager's Room-generated WorkDatabase_Impl: its database file, opened through its schema delegate. */
package androidx.work.impl;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import app.schema.DatabaseOpenDelegate;

public final class WorkDatabase_Impl extends RoomDatabase {
    public final SQLiteOpenHelper openHelper;

    public WorkDatabase_Impl(Context context) {
        openHelper = new RoomOpenHelper(context, "androidx.work.workdb", new DatabaseOpenDelegate(this), "c103703e120ae8cc73c9248622f3cd1e");
    }
}
