package app.appselect;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.appcompat.app.a_2;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.ui.AppController;
import dispatch.TaskDispatchRunnable;
import app.text.StringFormatter;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.model.CrossHairItem;
import z3.core.widget.crosshair.tsnackbar.TSnackBar;

/**
 * Steps through loading_steps_tasks one entry per run, then writes owner.crosshairs into the crosshairs
 * table and records the resource database version.
 */
public final class LoadCrosshairsTask extends a_2 {

    public final ShapeLibraryDialog owner;
    public int progressIndex;
    public final String[] steps;
    public final boolean updating;
    public String currentItem;

    public LoadCrosshairsTask(ShapeLibraryDialog owner, boolean updating) {
        super(9);

        this.owner = owner;
        this.updating = updating;

        // The list is disabled and emptied for the whole load. With isLoading true,
        // CrosshairTouchListener answers taps with a wait toast until the last step resets it.
        owner.recycler.setEnabled(false);
        progressIndex = 0;

        if (!owner.crosshairs.isEmpty()) {
            owner.crosshairs.clear();
            owner.adapter.notifyDataSetChanged();
        }

        owner.adapter.isLoading = true;
        steps = owner.activity.getResources().getStringArray(R.array.loading_steps_tasks);
    }

    /**
     * Show the progress indicator and message, clearing the stored crosshairs first.
     */
    @Override
    public final void B() {
        // Show the progress indicator, honouring its show delay.
        LinearProgressIndicator indicator = owner.progress;
        Runnable showRunnable = indicator.delayedShow;
        int showDelay = indicator.showDelay;
        if (showDelay > 0) {
            indicator.removeCallbacks(showRunnable);
            indicator.postDelayed(showRunnable, showDelay);
        } else {
            showRunnable.run();
        }

        // Initialize the progress bar.
        owner.progress.setMax(steps.length);
        owner.progress.setProgress(progressIndex, true);

        // clear the table before refilling it, for updating crosshair list.
        if (!owner.store.getAll().isEmpty()) {
            SQLiteDatabase db = owner.store.getWritableDatabase();
            db.delete("crosshairs", null, null);
            db.close();
        }

        // Percent of steps done, rounded. Progress 3 of 8 gives round(37.5) = 38.
        int progress = (int) Math.round(owner.progress.getProgress() * 100.0 / steps.length);
        String postfix = StringFormatter.appendAndBuild(
                new StringBuilder("(").append(progressIndex).append("/"), steps.length, ") - ");

        String message;
        if (updating)
            message = "Updating... " + postfix + progress + "%";
        else
            message = "Loading... " + postfix + progress + "%";

        TSnackBar snackbar = (TSnackBar) owner.snackbars.fourth;
        if (snackbar != null) {
            snackbar.layout.getMessageView().setText(message);
        }
    }

    /**
     * Set the current processing `currentItem` for the dialog to show.
     */
    @Override
    public final Object o() {
        try {
            // Each step takes at least 100 ms, so 8 steps take at least 0.8 s. An interrupt is
            // only logged, and the step still runs.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // progressIndex only advances in A, so each run reads exactly one entry, from 0 to
        // steps.length - 1.
        currentItem = steps[progressIndex];

        // View updates are posted to the UI thread. This method touches no views itself.
        owner.activity.runOnUiThread(new TaskDispatchRunnable(this, 11));

        return null;
    }

    /**
     * Increment the progress step, re-running if needed.
     */
    @Override
    public final void A(Object result) {
        // One insert is notified at progressIndex for every step.
        owner.adapter.notifyItemInserted(progressIndex);

        if (progressIndex < steps.length - 1) {
            progressIndex += 1;
            p();
        } else {
            // done loading, hide the progress indicator.
            owner.progress.setVisibilityAfterHide(View.GONE);
            owner.progress.hide();

            SQLiteDatabase db = owner.store.getWritableDatabase();

            for (CrossHairItem crossHairItem : owner.crosshairs) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("name", crossHairItem.name);
                contentValues.put("tag", crossHairItem.tag);
                contentValues.put("img", crossHairItem.image);
                contentValues.put("fav", crossHairItem.favorite);
                db.insert("crosshairs", null, contentValues);
            }

            db.close();

            // Reset so a later load starts again from the first step.
            progressIndex = 0;

            owner.recycler.setEnabled(true);
            // Taps on the list are accepted again from here.
            owner.adapter.isLoading = false;
            // The table is current now, so the update is no longer pending.
            owner.updatePending = false;

            int dbVersion = owner.activity.getResources().getInteger(R.integer.crosshair_db_version);
            // Records the version from resources that the refilled table now matches.
            owner.prefs.editor.putInt("crosshair_db_version", dbVersion).apply();

            AppController snackbars = owner.snackbars;
            if (snackbars != null) {
                TSnackBar snackbar = (TSnackBar) snackbars.fourth;
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        }
    }
}
