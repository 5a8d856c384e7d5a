/* Stand-in for datatransport's SchemaManager: the SQLite helper of the events database. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the events tables. An upgrade drops and recreates them, losing stored events, where the
 * library migrates its schema.
 */
public final class SchemaManager extends SQLiteOpenHelper {
    public static int schemaVersion = 1;

    public SchemaManager(Context context, String name, Integer version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, UNIQUE(backend_name, priority))");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL,"
                + " timestamp_ms INTEGER NOT NULL, payload BLOB,"
                + " FOREIGN KEY (context_id) REFERENCES transport_contexts(_id) ON DELETE CASCADE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }
}
