package app.db;

import app.binding.BackgroundBinding;
import app.ui.AppController;
import app.ui.CrosshairEntityAdapter;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

/**
 * Writes a saved crosshair to custom_ch_table on the database's executor: mode 1 a new one, mode 0 an edited
 * one. An edit keeps the name, the table's key, so both write the row and replace the one of that name.
 */
public final class CrosshairWriteTask implements Runnable {
    public final BackgroundBinding repository;
    public final CustomCrosshair crosshair;
    public final int mode;

    public CrosshairWriteTask(BackgroundBinding repository, CustomCrosshair crosshair, int mode) {
        this.repository = repository;
        this.crosshair = crosshair;
        this.mode = mode;
    }

    @Override
    public void run() {
        AppController dao = (AppController) repository.controller;
        CustomCrosshairRoomDatabase_Impl db = (CustomCrosshairRoomDatabase_Impl) dao.first;
        db.checkNotSuspended();
        db.startTransaction();
        try {
            ((CrosshairEntityAdapter) dao.second).insert(crosshair);
            db.markTransactionSuccessful();
        } finally {
            db.finishTransaction();
        }
    }
}
