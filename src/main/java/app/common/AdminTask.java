package app.common;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import androidx.room.RoomSQLiteQuery;

import app.binding.BackgroundBinding;
import app.db.CrosshairWriteTask;
import app.dispatch2.MainHandlerHolder;
import app.model.ExportData;
import app.ui.AppController;
import crosshair.CrosshairListFragment;
import dispatch.TaskDispatchRunnable;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;

/**
 * Kind 2: on the database executor, checks that no saved crosshair has the new one's name. A taken name shows
 * "Name already Exists" on the name field (dispatch task 8); a free one is saved, the dialog closes (task 9)
 * and the editor returns the crosshair with result 199. The controller holds the editor (fourth), the name
 * field (first), the export data (second) and the dialog (third).
 */
public final class AdminTask implements Runnable {
    public final BackgroundBinding binding;
    public final int kind;
    public final String name;
    public final AppController controller;

    public AdminTask(BackgroundBinding binding, int kind, String name, AppController controller) {
        this.binding = binding;
        this.kind = kind;
        this.name = name;
        this.controller = controller;
    }

    @Override
    public void run() {
        CustomCrosshairRoomDatabase_Impl db = (CustomCrosshairRoomDatabase_Impl) ((AppController) binding.controller).first;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name FROM custom_ch_table WHERE name = ?", 1);
        query.args[0] = name;
        db.checkNotSuspended();
        boolean taken;
        try (Cursor cursor = db.runQuery(query, null)) {
            taken = cursor.moveToFirst();
        }
        Handler main = MainHandlerHolder.instance.handler;
        if (taken) {
            main.post(new TaskDispatchRunnable(controller.first, 8));
            return;
        }
        GenerateActivity activity = (GenerateActivity) controller.fourth;
        ExportData data = (ExportData) controller.second;
        CustomCrosshair crosshair = activity.crosshairView.createCrosshair(data.name, activity.crosshairId, data.encodedImage);
        new CrosshairWriteTask(binding, crosshair, 1).run();
        main.post(new TaskDispatchRunnable(controller.third, 9));
        main.post(() -> {
            Intent intent = new Intent();
            intent.putExtra("settings", crosshair);
            activity.setResult(CrosshairListFragment.RESULT_CODE_NEW, intent);
            activity.finishWithResult(data);
        });
    }
}
