/* Stand-in for Room's CursorUtil: the index of a column by name, which must exist. */
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        // Room also finds a column whose name came back quoted.
        index = cursor.getColumnIndex("`" + name + "`");
        return index >= 0 ? index : cursor.getColumnIndexOrThrow(name);
    }
}
