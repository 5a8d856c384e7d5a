/* Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, as expected or as read from SQLite. */
package u0;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class e_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public e_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads what SQLite holds for the table; a missing table has no columns. */
    public static e_2 a(x0.c_2 connection, String table) {
        Map<String, a_2> columns = new HashMap<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                String column = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(column, new a_2(c.getInt(c.getColumnIndexOrThrow("pk")), column,
                        c.getString(c.getColumnIndexOrThrow("type")), c.getString(c.getColumnIndexOrThrow("dflt_value")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, a_2.FROM_DATABASE));
            }
        }
        Map<Integer, b_2> keys = new TreeMap<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // One key may span several rows, in the order of their seq.
                b_2 key = keys.computeIfAbsent(c.getInt(c.getColumnIndexOrThrow("id")), id -> new b_2(
                        c.getString(c.getColumnIndexOrThrow("table")), c.getString(c.getColumnIndexOrThrow("on_delete")),
                        c.getString(c.getColumnIndexOrThrow("on_update")), new ArrayList<>(), new ArrayList<>()));
                key.columnNames.add(c.getString(c.getColumnIndexOrThrow("from")));
                key.referenceColumnNames.add(c.getString(c.getColumnIndexOrThrow("to")));
            }
        }
        List<String> indexNames = new ArrayList<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA index_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // Only indices made by CREATE INDEX, not those SQLite makes for keys.
                if ("c".equals(c.getString(c.getColumnIndexOrThrow("origin")))) {
                    indexNames.add(c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
        }
        Set<d_2> indices = new HashSet<>();
        for (String index : indexNames) {
            Map<Integer, String> indexColumns = new TreeMap<>();
            try (Cursor c = connection.db.rawQuery("PRAGMA index_info(`" + index + "`)", null)) {
                while (c.moveToNext()) {
                    indexColumns.put(c.getInt(c.getColumnIndexOrThrow("seqno")), c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            indices.add(new d_2(index, new ArrayList<>(indexColumns.values())));
        }
        return new e_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof e_2)) {
            return false;
        }
        e_2 other = (e_2) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }
}
