/*
 * Lists backlit glow colours from an array of colour strings, one row per entry. Each bind draws
 * the row's selection border and starts a ColorBitmapTask in mode 2, which reads glowLevel and the
 * backlit flag from this adapter to render the preview. Taps go to an ItemClickListener in mode 0,
 * which moves selectedPosition, reports the colour through colorCallback and stores the index
 * under selectedBacklitColorPosition.
 */
package app.crosshair.colors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import notification.AppItemBinding;
import app.bridge.TaggedHolder;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

public final class BacklitColorAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final String[] colors;
    /**
     * Index of the highlighted row, restored from preferences on construction; 0 when nothing is
     * stored.
     */
    public int selectedPosition;
    /**
     * Glow radius handed to BacklitCircleView; 0 or less makes the preview fall back to the
     * default bitmap.
     */
    public int glowLevel;
    /**
     * Its target must be a BacklitColorModel, since ItemClickListener casts it before writing the
     * chosen colour.
     */
    public TaggedHolder colorCallback;
    public final CrosshairSettings settings;

    public BacklitColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
        this.settings = CrosshairSettings.getInstance();
        this.selectedPosition = this.settings.prefs.getInt("selectedBacklitColorPosition", 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.app_item, parent, false);
        // missingId follows each lookup so the exception names the first view the layout lacks;
        // iconName must exist even though it is not passed to the binding.
        int missingId = R.id.color_swatch;
        View colorSwatch = com.google.android.play.core.appupdate.b_2.q(view, R.id.color_swatch);
        if (colorSwatch != null) {
            missingId = R.id.iconName;
            if (((TextView) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconName)) != null) {
                missingId = R.id.iconPhoto;
                FrameLayout iconPhoto = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPhoto);
                if (iconPhoto != null) {
                    missingId = R.id.iconPreview;
                    FrameLayout iconPreview = (FrameLayout) com.google.android.play.core.appupdate.b_2.q(view, R.id.iconPreview);
                    if (iconPreview != null) {
                        AppItemBinding binding = new AppItemBinding((LinearLayout) view, colorSwatch, iconPhoto, iconPreview);
                        return new BacklitViewHolder(binding, this.context);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindBacklitItem((BacklitViewHolder) viewHolder, position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        bindBacklitItem((BacklitViewHolder) viewHolder, position);
    }

    public final void bindBacklitItem(BacklitViewHolder holder, int position) {

        // With backlit off, the highlight falls back to row 0 in memory only; the stored
        // preference changes only on a tap.
        if (!this.settings.isBacklitEnabled()) {
            this.selectedPosition = 0;
        }
        holder.backgroundFrame.setBackgroundResource(position == this.selectedPosition ?
                R.drawable.gradient_selected_border : 0);

        new ColorBitmapTask(this, holder, position, 2).p();

        ItemClickListener listener = new ItemClickListener(position, 0, this);
        // A null listener makes rows ignore taps while backlit is off, so the selection cannot
        // change then.
        holder.itemView.setOnClickListener(!this.settings.isBacklitEnabled() ? null : listener);
    }

    public final void updateGlowLevel(int level) {
        this.glowLevel = level;
        for (int i = 0; i < this.colors.length; i++) {
            // Payload 1 is ignored by onBindViewHolder, so each row rebinds fully and a new task
            // renders with the new level; with 8 colours this sends 8 notifications.
            notifyItemChanged(i, 1);
        }
    }

    @Override
    public final int getItemCount() {
        return this.colors.length;
    }
}
