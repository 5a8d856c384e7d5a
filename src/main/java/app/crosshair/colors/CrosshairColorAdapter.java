/*
 * Lists up to 50 crosshair colours followed by one extra row that opens a custom colour choice.
 * Each colour row's image comes from a ColorBitmapTask whose mode follows paletteType, and taps go
 * to an ItemClickListener in mode 1, which updates selectedPosition, the colour model reached
 * through colorCallback and the stored selectedCrosshairColorPosition. sourceBitmap and
 * borderWidth are read by the task when it draws tinted previews.
 */
package app.crosshair.colors;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.libversion.ControlsHolder;
import app.common.AppDialogController;
import app.ui.widget.ClickDispatcher;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

public final class CrosshairColorAdapter extends RecyclerView.Adapter {

    /**
     * 21 selects tinted crosshair previews (task mode 0); any other value selects plain colour
     * circles (mode 1).
     */
    public int paletteType = 21;
    public final Context context;
    public Bitmap sourceBitmap;
    public int selectedPosition;
    public final CrosshairSettings settings;
    public float borderWidth = 0.0f;
    public String[] colors;
    /**
     * Its owner must be a CrosshairColorModel, since ItemClickListener casts it when a colour is
     * picked.
     */
    public ControlsHolder colorCallback;

    public CrosshairColorAdapter(Context context, Bitmap sourceBitmap, String[] colors) {
        this.context = context;
        this.sourceBitmap = sourceBitmap;
        this.colors = colors;
        this.settings = CrosshairSettings.getInstance();
        this.selectedPosition = this.settings.prefs.getInt("selectedCrosshairColorPosition", 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.app_dialog, viewGroup, false);
        // missingId holds the ID being looked up, so the exception names the first missing view.
        int missingId = R.id.iconName;
        if (((TextView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconName)) != null) {
            missingId = R.id.iconPhoto;
            ImageView iconPhoto = (ImageView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPhoto);
            if (iconPhoto != null) {
                missingId = R.id.iconPreview;
                FrameLayout iconPreview = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPreview);
                if (iconPreview != null) {
                    return new ColorOptionViewHolder(new AppDialogController((LinearLayout) view, iconPhoto, iconPreview));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ColorOptionViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        // Payloads are ignored, so the partial notifications sent on a tap rebind the whole row.
        bindItem((ColorOptionViewHolder) viewHolder, position);
    }

    public final void bindItem(ColorOptionViewHolder holder, int position) {
        holder.backgroundFrame.setBackgroundResource(position == this.selectedPosition ? R.drawable.gradient_selected_border : 0);

        ImageView swatch = holder.swatch;
        swatch.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // The row after the last shown colour is the custom button: with 60 colours, positions 0
        // to 49 are colours and 50 is the button; with 10 colours the button sits at 10.
        if (position == Math.min(colors.length, 50)) {
            swatch.setImageResource(R.drawable.ic_btn_custom);
            // Only the swatch, not the whole row, reacts to taps on the custom button.
            swatch.setOnClickListener(new ClickDispatcher(this, 8));
        } else {
            if (paletteType == 21)
                new ColorBitmapTask(this, holder, position, 0).p();
            else
                new ColorBitmapTask(this, holder, position, 1).p();

            holder.itemView.setOnClickListener(new ItemClickListener(position, 1, this));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra slot holds the custom button; the cap at 50 means colours past index 49 are
        // never shown.
        return Math.min(colors.length, 50) + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The custom row reports type 0 and colour rows type 1, though onCreateViewHolder builds
        // the same layout for both.
        if (position == Math.min(colors.length, 50)) {
            return 0;
        }
        return 1;
    }

}
