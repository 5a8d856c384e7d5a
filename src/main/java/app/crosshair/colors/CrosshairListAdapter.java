/*
 * Lists crosshair shapes from a list of CrossHairItem objects, one row per item, each showing the
 * decoded shape image, a favourite badge and a border on the selected row. The selected index is
 * read once from the selectedCrosshairPosition preference at construction, and this adapter only
 * reads it when binding. Rows are built from the app_controller layout through an AppController
 * binding into a ShapeViewHolder.
 */
package app.crosshair.colors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.appselect.DismissListener;
import app.db.AppStore;
import bitmap.BitmapUtils;
import app.ui.AppController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.model.CrossHairItem;

public final class CrosshairListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Every element must be a CrossHairItem, since binding casts it.
     */
    public final ArrayList items;
    public final CrosshairSettings settings;
    public final DismissListener listener;
    public final AppStore shapeStore;
    public boolean isLoading = false;
    /**
     * Index of the row drawn with the gradient border; 0 when no value was stored.
     */
    public int selectedPosition;

    public int lastClickedPosition = -1;

    public CrosshairListAdapter(Context context, ArrayList items, DismissListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.settings = CrosshairSettings.getInstance();
        this.shapeStore = new AppStore(context);
        this.selectedPosition = this.settings.prefs.getInt("selectedCrosshairPosition", 0);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.app_controller, null, false);
        // missingId holds the ID being looked up, so the exception names the first missing view.
        int missingId = R.id.iconName;
        if (!(((TextView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconName)) == null)) {
            missingId = R.id.iconPhoto;
            ImageView iconPhoto = (ImageView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPhoto);
            if (!(iconPhoto == null)) {
                missingId = R.id.iconPayment;
                ImageView iconPayment = (ImageView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPayment);
                if (!(iconPayment == null)) {
                    missingId = R.id.iconPreview;
                    FrameLayout iconPreview = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPreview);
                    if (!(iconPreview == null)) {
                        return new ShapeViewHolder(new AppController((LinearLayout) view, iconPhoto, iconPayment, iconPreview));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ShapeViewHolder holder = (ShapeViewHolder) viewHolder;
        // Positions outside the list leave the row unbound, so it keeps whatever the recycled
        // holder last showed.
        if (position >= 0) {
            if (position < this.items.size()) {
                CrossHairItem item = (CrossHairItem) this.items.get(position);

                holder.backgroundFrame.setBackgroundResource(
                        position == this.selectedPosition ? R.drawable.gradient_selected_border : 0
                );

                // The badge is removed from layout (GONE) rather than hidden, so non-favourite
                // rows take no space for it.
                holder.badge.setVisibility(!item.favorite ? View.GONE : View.VISIBLE);

                // item.image is decoded on every bind, so scrolling back to a row decodes it
                // again.
                Bitmap bitmap = BitmapUtils.decodeBitmap(item.image);
                holder.image.setImageDrawable(
                        new BitmapDrawable(this.context.getResources(), bitmap)
                );
                // SRC_IN with white keeps each pixel's alpha and paints every visible pixel white,
                // so shapes show as white silhouettes whatever their stored colours.
                holder.image.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        }
    }
}
