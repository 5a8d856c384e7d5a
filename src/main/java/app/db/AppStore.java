package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import z3.core.widget.crosshair.model.CrossHairItem;

/** The library of crosshair shapes: table crosshairs, one row per shape (name, tag, img as Base64 PNG, fav 0/1). */
public class AppStore extends SQLiteOpenHelper {

    public AppStore(Context context) {
        super(context, "crosshairs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE crosshairs (name TEXT, tag TEXT, img TEXT, fav INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every stored shape, in the order it was inserted. */
    public List<CrossHairItem> getAll() {
        List<CrossHairItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT name, tag, img, fav FROM crosshairs ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                items.add(new CrossHairItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3) != 0));
            }
        }
        return items;
    }
}
