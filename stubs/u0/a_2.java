/* Stand-in for Room's TableInfo.Column: one column of a table, as the schema expects it or as SQLite reports it. */
package u0;

import java.util.Locale;
import java.util.Objects;

public final class a_2 {
    /** Made from the schema (1) or read from the database (2). */
    public static final int FROM_SCHEMA = 1;
    public static final int FROM_DATABASE = 2;

    public final int primaryKeyPosition;
    public final String name;
    public final String type;
    public final String defaultValue;
    public final boolean notNull;
    public final int createdFrom;
    /** SQLite's type affinity of the declared type. */
    public final String affinity;

    public a_2(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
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
        if (!(o instanceof a_2)) {
            return false;
        }
        a_2 other = (a_2) o;
        if (!name.equals(other.name) || notNull != other.notNull || primaryKeyPosition != other.primaryKeyPosition
                || !affinity.equals(other.affinity)) {
            return false;
        }
        // A default only counts when the schema side declares one.
        if (createdFrom != other.createdFrom) {
            String declared = createdFrom == FROM_SCHEMA ? defaultValue : other.defaultValue;
            return declared == null || Objects.equals(defaultValue, other.defaultValue);
        }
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
