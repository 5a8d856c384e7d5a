/*
 * Stand-in for androidx.room.RoomOpenHelper: opens a Room database's SQLite file and runs its generated schema
 * delegate (Delegate): the tables are created with the file, the stored identity is checked and the delegate told
 * on every open.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomOpenHelper extends SQLiteOpenHelper {
    private final Delegate delegate;
    private final String identityHash;
    private SupportSQLiteDatabase connection;

    public RoomOpenHelper(Context context, String name, Delegate delegate, String identityHash) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    private SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (connection == null || connection.db != db) {
            connection = new SupportSQLiteDatabase(db);
        }
        return connection;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.createAllTables(wrap(db));
        delegate.onCreate(wrap(db));
    }

    /** No migrations exist for these schemas: the tables are made again. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.onPreMigrate(wrap(db));
        delegate.dropAllTables(wrap(db));
        delegate.createAllTables(wrap(db));
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        String stored = null;
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[] {"room_master_table"})) {
            if (c.moveToFirst() && c.getInt(0) > 0) {
                try (Cursor hash = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[] {"42"})) {
                    stored = hash.moveToFirst() ? hash.getString(0) : "";
                }
            }
        }
        if (stored == null) {
            // A file made without Room: its tables must match the schema.
            ValidationResult result = delegate.onValidateSchema(wrap(db));
            if (!result.isValid) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.expectedFoundMsg);
            }
        } else if (!identityHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed without a new version number.");
        }
        delegate.onOpen(wrap(db));
    }

    /** A database's generated schema steps, run by this helper. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void createAllTables(SupportSQLiteDatabase connection);

        /** Drops all tables. */
        public abstract void dropAllTables(SupportSQLiteDatabase connection);

        /** After the tables were created. */
        public abstract void onCreate(SupportSQLiteDatabase connection);

        /** When the database opens. */
        public abstract void onOpen(SupportSQLiteDatabase connection);

        /** Before a migration. */
        public abstract void onPreMigrate(SupportSQLiteDatabase connection);

        /** Compares the tables on disk with the schema. */
        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase connection);
    }

    /** Whether a schema matched, and what was expected and found. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
