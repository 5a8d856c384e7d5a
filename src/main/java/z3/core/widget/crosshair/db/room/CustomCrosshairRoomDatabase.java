package z3.core.widget.crosshair.db.room;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The database of the saved custom crosshairs (table custom_ch_table); its writes run on its executor. */
public abstract class CustomCrosshairRoomDatabase {
    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final ExecutorService EXECUTOR = executor;
}
