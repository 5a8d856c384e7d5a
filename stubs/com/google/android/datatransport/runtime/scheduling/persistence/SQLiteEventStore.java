/*
 * Stand-in for datatransport's SQLiteEventStore: events waiting for upload, per transport context, in the
 * events database; it is also the guard that runs critical sections in one transaction.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import actions.StoreQuery;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.Clock;

/**
 * Stores events for upload in SQLite and runs guarded work in one database transaction. cleanUp
 * deletes events older than a fixed seven days, where the library reads that age from its
 * configuration.
 */
public final class SQLiteEventStore implements EventStore, SynchronizationGuard {
    /** Events older than this are not sent any more. */
    public static final long MAX_AGE_MS = 7L * 24 * 60 * 60 * 1000;

    public final SchemaManager helper;
    public final Clock clock;

    public SQLiteEventStore(SchemaManager helper, Clock clock) {
        this.helper = helper;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        try {
            return helper.getWritableDatabase();
        } catch (SQLiteException e) {
            throw new SynchronizationException("The events database cannot be opened.", e);
        }
    }

    /** The row id of the context in transport_contexts, or null when it has none. */
    public static Long getContextId(SQLiteDatabase db, TransportContext context) {
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ?",
                new String[] {context.backendName, String.valueOf(context.priority.ordinal())})) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        }
    }

    @Override
    public Object runCriticalSection(CriticalSection task) {
        SQLiteDatabase db = getDatabase();
        try {
            // This stub tries once, so a locked database fails at once; the library retries until
            // its lock timeout passes.
            db.beginTransaction();
        } catch (SQLiteException e) {
            throw new SynchronizationException("The events database cannot be locked.", e);
        }
        try {
            Object result = task.execute();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public Object runOperation(StoreQuery query) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = query.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int cleanUp() {
        return getDatabase().delete("events", "timestamp_ms < ?",
                new String[] {String.valueOf(clock.getTime() - MAX_AGE_MS)});
    }
}
