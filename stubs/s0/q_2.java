/* Stand-in for androidx.room.RoomDatabase: a Room database with its open connection and its callbacks. */
package s0;

import java.util.ArrayList;

public abstract class q_2 {
    /** The open connection, stored by the schema delegate when the database opens. */
    public x0.c_2 a;
    /** The callbacks added when the database was built; none here. */
    public ArrayList<J0.f_2> f;

    /** Sets up the tracker of table changes on the opened connection; nothing observes these tables here. */
    public void k(x0.c_2 connection) {
    }
}
