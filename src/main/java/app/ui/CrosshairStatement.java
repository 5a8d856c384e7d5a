/*
 * Keeps at most one compiled statement per instance for reuse. acquireStatement hands out the
 * cached one or compiles a new one from the kind's SQL. releaseStatement clears its bindings and
 * caches it again. Both are synchronized, and acquiring empties the cache, so two callers never
 * get the same cached statement at once.
 */
package app.ui;

import android.database.sqlite.SQLiteStatement;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;

/**
 * A shared statement of the crosshair DAO, compiled once and handed out again after release. Kind 1
 * deletes the crosshair with a given name.
 */
public final class CrosshairStatement {
    public final CustomCrosshairRoomDatabase_Impl database;
    public final int kind;
    private Statement cached;

    public CrosshairStatement(CustomCrosshairRoomDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }

    private String createQuery() {
        switch (kind) {
            case 1:
                return "DELETE FROM custom_ch_table WHERE name = ?";
            default:
                // Only kind 1 has SQL; any other kind fails the first time a statement is
                // compiled.
                throw new UnsupportedOperationException("No statement of kind " + kind);
        }
    }

    public synchronized Statement acquireStatement() {
        Statement statement = cached;
        cached = null;
        return statement != null ? statement : new Statement(database.compileStatement(createQuery()));
    }

    public synchronized void releaseStatement(Statement statement) {
        // Bindings are cleared so a reused statement starts with no parameter left from the last
        // caller; releasing a second statement replaces the first in the cache.
        statement.compiled.clearBindings();
        cached = statement;
    }

    /** A compiled statement with 1-based parameters. */
    public static final class Statement {
        public final SQLiteStatement compiled;

        Statement(SQLiteStatement compiled) {
            this.compiled = compiled;
        }

        public void bindNullAt(int index) {
            compiled.bindNull(index);
        }

        public void bindStringAt(int index, String value) {
            compiled.bindString(index, value);
        }

        public int executeDelete() {
            // Returns the number of rows the delete removed.
            return compiled.executeUpdateDelete();
        }
    }
}
