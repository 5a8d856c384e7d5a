/* Stand-in for Room's RoomOpenHelper.Delegate: a database's generated schema steps, run by androidx.room.RoomOpenHelper. */
package K4;

public abstract class f_2 {
    public final int version;

    public f_2(int version) {
        this.version = version;
    }

    /** Creates all tables. */
    public abstract void a(x0.c_2 connection);

    /** Drops all tables. */
    public abstract void b(x0.c_2 connection);

    /** After the tables were created. */
    public abstract void i(x0.c_2 connection);

    /** When the database opens. */
    public abstract void j(x0.c_2 connection);

    /** Before a migration. */
    public abstract void k(x0.c_2 connection);

    /** Compares the tables on disk with the schema. */
    public abstract A4.z_2 l(x0.c_2 connection);
}
