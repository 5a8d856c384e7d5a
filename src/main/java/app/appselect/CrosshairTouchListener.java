/*
 * Handles taps on the crosshair list. A GestureDetector driven by FavoriteGestureListener decides
 * whether an event ends a single tap. For a tap on a row inside the adapter's items, the item's
 * image is decoded and applied to the CrosshairFragment reached through the adapter's listener and
 * saved as "crossHairImg", and the selection highlight moves to that row. Long presses are handled
 * inside FavoriteGestureListener through the same detector. Taps while the adapter is loading only
 * show a toast.
 */
package app.appselect;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import app.binding.BackgroundBinding;
import app.crosshair.CrosshairFragment;
import app.crosshair.colors.CrosshairListAdapter;
import app.common.CarouselBinding;
import bitmap.BitmapUtils;
import z3.core.widget.crosshair.model.CrossHairItem;

public final class CrosshairTouchListener implements RecyclerView.OnItemTouchListener {

    public final BackgroundBinding owner;
    public final GestureDetector gestureDetector;

    public CrosshairTouchListener(Context context, RecyclerView list, BackgroundBinding owner) {
        super();
        this.owner = owner;
        this.gestureDetector = new GestureDetector(context, new FavoriteGestureListener(list, owner));
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // onTouchEvent returns true only when FavoriteGestureListener.onSingleTapUp fires. The
        // event is then intercepted even when no row lies under it.
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                // A child that is being removed can yield NO_POSITION (-1), which the range check
                // below rejects.
                int position = rv.getChildAdapterPosition(child);
                ShapeLibraryDialog dialog = (ShapeLibraryDialog) this.owner.target;
                // With an empty crosshair list the tap is consumed and does nothing.
                if (!dialog.crosshairs.isEmpty()) {
                    CrosshairListAdapter adapter = dialog.adapter;
                    // isLoading stays true while LoadCrosshairsTask runs. Taps during that time only
                    // show a toast.
                    if (!adapter.isLoading) {
                        // Get crosshair item that was clicked.
                        ArrayList<CrossHairItem> items = adapter.items;
                        // Apply the selected crosshair image
                        if (items != null && position >= 0 && position < items.size()) {
                            if (Objects.nonNull(adapter.listener)) {
                                CrossHairItem item = items.get(position);
                                // The image is applied only when both the adapter listener and its
                                // presenter exist. Otherwise only the selection and the saved
                                // position change.
                                CarouselBinding presenter = adapter.listener.owner.presenter;
                                if (Objects.nonNull(presenter)) {
                                    CrosshairFragment fragment = (CrosshairFragment) presenter.target;

                                    fragment.crossHairBitmap = BitmapUtils.decodeBitmap(item.image);
                                    // The crosshair view gets the decoded bitmap tinted with the
                                    // fragment's current colour and ambient level. The preview
                                    // gets a second, untinted decode of the same image.
                                    fragment.crossHairView.setImageBitmap(BitmapUtils.applyAmbient(fragment.crossHairBitmap, fragment.color, fragment.ambientLevel));
                                    fragment.previewImage.setImageDrawable(new BitmapDrawable(fragment.activity.getResources(), BitmapUtils.decodeBitmap(item.image)));
                                    fragment.settings.editor.putString("crossHairImg", item.image).apply();
                                }
                            }

                            // A previous selectedPosition of -1 is treated as 0, so the first tap
                            // also refreshes row 0. For example, with the selection at -1 and a
                            // tap on row 5, lastClickedPosition becomes 0, selectedPosition
                            // becomes 5, and rows 5 and 0 are notified.
                            if (adapter.selectedPosition == -1) {
                                adapter.selectedPosition = 0;
                            }

                            adapter.lastClickedPosition = adapter.selectedPosition;
                            adapter.selectedPosition = position;
                            try {
                                // Update the new and the old selected item
                                adapter.notifyItemChanged(position);
                                if (adapter.lastClickedPosition != -1) {
                                    adapter.notifyItemChanged(adapter.lastClickedPosition);
                                }
                            } catch (IndexOutOfBoundsException exception) {
                                // If either notified index is out of the adapter's range, a full
                                // refresh is used instead.
                                adapter.notifyDataSetChanged();
                            }
                            // The new selection is persisted on every accepted tap, even when no
                            // image was applied.
                            adapter.settings.editor.putInt("selectedCrosshairPosition", adapter.selectedPosition).apply();
                        }
                    } else {
                        Toast.makeText(adapter.context, "Please wait while Database updating.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return true;
        }

        return false;
    }

    @Override
    public final void onTouchEvent(@NonNull MotionEvent e) {}
}
