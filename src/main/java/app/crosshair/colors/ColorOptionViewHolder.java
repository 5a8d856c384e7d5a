/*
 * Holds one crosshair colour row: swatch shows the tinted crosshair, the circle or the
 * custom-colour icon, and backgroundFrame carries the selection border.
 */
package app.crosshair.colors;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppDialogController;

public final class ColorOptionViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout backgroundFrame;
    public final ImageView swatch;

    public ColorOptionViewHolder(AppDialogController binding) {
        super((LinearLayout) binding.first);
        this.swatch = (ImageView) binding.second;
        this.backgroundFrame = (FrameLayout) binding.third;
    }
}
