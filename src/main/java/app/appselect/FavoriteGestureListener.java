/*
 * Gesture callbacks for the crosshair list. Single tap-ups are reported as handled, which lets
 * CrosshairTouchListener treat the event as a tap. A long press on a row flips that item's
 * favourite flag, both in memory and in the crosshairs table, and then redraws the row.
 */
package app.appselect;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.BackgroundBinding;
import app.crosshair.colors.CrosshairListAdapter;
import z3.core.widget.crosshair.model.CrossHairItem;

public final class FavoriteGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView list;
    public final BackgroundBinding owner;

    public FavoriteGestureListener(RecyclerView list, BackgroundBinding owner) {
        this.list = list;
        this.owner = owner;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true makes GestureDetector.onTouchEvent return true in CrosshairTouchListener,
        // which marks the event as a tap.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View child = list.findChildViewUnder(e.getX(), e.getY());
        if (child != null) {
            int position = list.getChildAdapterPosition(child);
            ShapeLibraryDialog dialog = (ShapeLibraryDialog) this.owner.target;
            // Nothing happens on an empty list or for a position outside items, such as
            // NO_POSITION (-1).
            if (!dialog.crosshairs.isEmpty()) {
                CrosshairListAdapter adapter = dialog.adapter;
                // Get crosshair item that was clicked.
                ArrayList<CrossHairItem> items = adapter.items;
                // Toggle the favourite flag and persist it
                if (items != null && position >= 0 && position < items.size()) {
                    // Rows are matched by their img column, so every row with this image receives
                    // the same fav value; fav is stored as 0 or 1.
                    if (items.get(position).favorite) {
                        items.get(position).favorite = false;

                        String[] selectionArgs = {items.get(position).image};
                        SQLiteDatabase db = adapter.shapeStore.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("fav", 0);
                        db.update("crosshairs", values, "img = ?", selectionArgs);
                    } else {
                        items.get(position).favorite = true;

                        String[] selectionArgs = {items.get(position).image};
                        SQLiteDatabase db = adapter.shapeStore.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("fav", 1);
                        db.update("crosshairs", values, "img = ?", selectionArgs);
                    }
                    // Notify adapter of change
                    adapter.notifyItemChanged(position);
                }
            }
        }
    }
}
