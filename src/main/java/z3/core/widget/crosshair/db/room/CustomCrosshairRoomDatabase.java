package z3.core.widget.crosshair.db.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The database of the saved custom crosshairs (table custom_ch_table); its writes run on its executor. */
public abstract class CustomCrosshairRoomDatabase extends RoomDatabase {
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);

    private static CustomCrosshairRoomDatabase_Impl instance;
    private static Context owner;

    /** The application's one instance, opened on first use. */
    public static synchronized CustomCrosshairRoomDatabase_Impl getInstance(Context context) {
        if (instance == null || owner != context.getApplicationContext()) {
            owner = context.getApplicationContext();
            instance = new CustomCrosshairRoomDatabase_Impl(owner, "custom_crosshair_db");
        }
        return instance;
    }
}
