package app.ui;

import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;

/**
 * An insertion adapter of the crosshair DAO over custom_ch_table.
 */
public final class CrosshairEntityAdapter {
    public final CustomCrosshairRoomDatabase_Impl database;
    public final int kind;

    public CrosshairEntityAdapter(CustomCrosshairRoomDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
