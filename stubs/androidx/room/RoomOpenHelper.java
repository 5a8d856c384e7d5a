/*
 * Stand-in for androidx.room.RoomOpenHelper: opens a Room database's SQLite file and runs its generated schema
 * delegate (K4.f_2): the tables are created with the file, the stored identity is checked and the delegate told
 * on every open.
 */
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RoomOpenHelper extends SQLiteOpenHelper {
    private final K4.f_2 delegate;
    private final String identityHash;
    private x0.c_2 connection;

    public RoomOpenHelper(Context context, String name, K4.f_2 delegate, String identityHash) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    private x0.c_2 wrap(SQLiteDatabase db) {
        if (connection == null || connection.db != db) {
            connection = new x0.c_2(db);
        }
        return connection;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        delegate.a(wrap(db));
        delegate.i(wrap(db));
    }

    /** No migrations exist for these schemas: the tables are made again. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        delegate.k(wrap(db));
        delegate.b(wrap(db));
        delegate.a(wrap(db));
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
            A4.z_2 result = delegate.l(wrap(db));
            if (!result.a) {
                throw new IllegalStateException("Pre-packaged database has an invalid schema: " + result.b);
            }
        } else if (!identityHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed without a new version number.");
        }
        delegate.j(wrap(db));
    }
}
