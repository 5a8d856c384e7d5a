/* Stand-in for Room's query holder (RoomSQLiteQuery): the SQL and its bind arguments, 1-based. */
package roomdb;

public final class SqlQuery {
    public final String sql;
    public final String[] args;

    private SqlQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery create(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    /** Room pools its queries; here a released query is only dropped. */
    public void release() {
    }
}
