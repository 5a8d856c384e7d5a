/* Stand-in for Room's TableInfo: a table's columns, foreign keys and indices, as expected or as read from SQLite. */
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class TableInfo {
    /** A column made from the schema (1) or read from the database (2). */
    public static final int CREATED_FROM_ENTITY = 1;
    public static final int CREATED_FROM_DATABASE = 2;

    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** Reads what SQLite holds for the table; a missing table has no columns. */
    public static TableInfo read(SupportSQLiteDatabase connection, String table) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                String column = c.getString(c.getColumnIndexOrThrow("name"));
                columns.put(column, new Column(c.getInt(c.getColumnIndexOrThrow("pk")), column,
                        c.getString(c.getColumnIndexOrThrow("type")), c.getString(c.getColumnIndexOrThrow("dflt_value")),
                        c.getInt(c.getColumnIndexOrThrow("notnull")) != 0, CREATED_FROM_DATABASE));
            }
        }
        Map<Integer, ForeignKey> keys = new TreeMap<>();
        try (Cursor c = connection.db.rawQuery("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // One key may span several rows, in the order of their seq.
                ForeignKey key = keys.computeIfAbsent(c.getInt(c.getColumnIndexOrThrow("id")), id -> new ForeignKey(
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
        Set<Index> indices = new HashSet<>();
        for (String index : indexNames) {
            Map<Integer, String> indexColumns = new TreeMap<>();
            try (Cursor c = connection.db.rawQuery("PRAGMA index_info(`" + index + "`)", null)) {
                while (c.moveToNext()) {
                    indexColumns.put(c.getInt(c.getColumnIndexOrThrow("seqno")), c.getString(c.getColumnIndexOrThrow("name")));
                }
            }
            indices.add(new Index(index, new ArrayList<>(indexColumns.values())));
        }
        return new TableInfo(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) {
            return false;
        }
        TableInfo other = (TableInfo) o;
        // Indices must be non-null on both sides and equal here; Room's TableInfo skips the index
        // comparison when either side has null indices.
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

    /** One column of a table, as the schema expects it or as SQLite reports it. */
    public static final class Column {
        public final int primaryKeyPosition;
        public final String name;
        public final String type;
        public final String defaultValue;
        public final boolean notNull;
        public final int createdFrom;
        /** SQLite's type affinity of the declared type. */
        public final String affinity;

        public Column(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
            this.primaryKeyPosition = primaryKeyPosition;
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
            this.notNull = notNull;
            this.createdFrom = createdFrom;
            this.affinity = affinityOf(type);
        }

        static String affinityOf(String type) {
            String t = type == null ? "" : type.toUpperCase(Locale.US);
            if (t.contains("INT")) {
                return "INTEGER";
            }
            if (t.contains("CHAR") || t.contains("CLOB") || t.contains("TEXT")) {
                return "TEXT";
            }
            if (t.isEmpty() || t.contains("BLOB")) {
                return "BLOB";
            }
            if (t.contains("REAL") || t.contains("FLOA") || t.contains("DOUB")) {
                return "REAL";
            }
            return "NUMERIC";
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) {
                return false;
            }
            Column other = (Column) o;
            if (!name.equals(other.name) || notNull != other.notNull || primaryKeyPosition != other.primaryKeyPosition
                    || !affinity.equals(other.affinity)) {
                return false;
            }
            // A default only counts when the schema side declares one.
            if (createdFrom != other.createdFrom) {
                String declared = createdFrom == CREATED_FROM_ENTITY ? defaultValue : other.defaultValue;
                return declared == null || Objects.equals(defaultValue, other.defaultValue);
            }
            // Defaults are compared as exact strings here; Room's TableInfo also counts a default
            // wrapped in one pair of parentheses as equal to the same text without them.
            return Objects.equals(defaultValue, other.defaultValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition, affinity);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A table's reference to the columns of another. */
    public static final class ForeignKey {
        public final String referenceTable;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columnNames;
        public final List<String> referenceColumnNames;

        public ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
            this.referenceTable = referenceTable;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columnNames = columnNames;
            this.referenceColumnNames = referenceColumnNames;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) {
                return false;
            }
            ForeignKey other = (ForeignKey) o;
            return referenceTable.equals(other.referenceTable) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && columnNames.equals(other.columnNames) && referenceColumnNames.equals(other.referenceColumnNames);
        }

        @Override
        public int hashCode() {
            return Objects.hash(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames);
        }

        @Override
        public String toString() {
            return "ForeignKey{referenceTable='" + referenceTable + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', columnNames=" + columnNames + ", referenceColumnNames=" + referenceColumnNames + "}";
        }
    }

    /** A named index over some columns of a table. */
    public static final class Index {
        public final String name;
        /**
         * Only the name and the column order identify an index here; Room's TableInfo.Index also
         * records whether it is unique and compares that, so a unique index and a plain index over
         * the same columns compare equal only in this stub.
         */
        public final List<String> columns;

        public Index(String name, List<String> columns) {
            this.name = name;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Index && name.equals(((Index) o).name) && columns.equals(((Index) o).columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', columns=" + columns + "}";
        }
    }
}
