package app.crosshair.colors;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppController;

/**
 * Row of the crosshair shape list. image shows the shape, badge marks favourite items, and
 * backgroundFrame carries the selection border.
 */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView badge;
    public final FrameLayout backgroundFrame;

    public ShapeViewHolder(AppController binding) {
        super((LinearLayout) binding.first);
        this.image = (ImageView) binding.second;
        this.badge = (ImageView) binding.third;
        this.backgroundFrame = (FrameLayout) binding.fourth;
    }
}
