package z3.core.widget.crosshair.db.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.CancellationSignal;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomSQLiteQuery;

import app.schema.DatabaseOpenDelegate;

/** The crosshair database over its open SQLite connection: transactions, queries and compiled statements. */
public final class CustomCrosshairRoomDatabase_Impl extends CustomCrosshairRoomDatabase {
    public final SQLiteDatabase connection;

    /** Opens (and on first use creates) the database file through its schema delegate. */
    public CustomCrosshairRoomDatabase_Impl(Context context, String name) {
        this.connection = new RoomOpenHelper(context, name, new DatabaseOpenDelegate(this), "f668240de5e724f4cfa68ded602da454")
                .getWritableDatabase();
    }

    /** Room refuses blocking calls inside a suspending transaction; this database has none. */
    public void checkNotSuspended() {
    }

    public void startTransaction() {
        connection.beginTransaction();
    }

    public void markTransactionSuccessful() {
        connection.setTransactionSuccessful();
    }

    public void finishTransaction() {
        connection.endTransaction();
    }

    public Cursor runQuery(RoomSQLiteQuery query, CancellationSignal signal) {
        return connection.rawQuery(query.sql, query.args, signal);
    }

    public SQLiteStatement compileStatement(String sql) {
        return connection.compileStatement(sql);
    }
}
