/* Stand-in for Room's RoomSQLiteQuery: the SQL and its bind arguments, 1-based. */
package androidx.room;

public final class RoomSQLiteQuery {
    public final String sql;
    public final String[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    /** Room pools its queries; here a released query is only dropped. */
    public void release() {
    }
}
