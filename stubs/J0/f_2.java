/* Stand-in for androidx.room.RoomDatabase.Callback: told when a Room database is created or opened. */
package J0;

public class f_2 {
    /** The callback's open step, which does nothing unless a callback overrides it. */
    public static void a(x0.c_2 connection) {
    }
}
