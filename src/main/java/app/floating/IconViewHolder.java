/*
 * Holds the four arrow images of one D-pad row in the control panel style list, taken once from a
 * BindingHolder when the holder is built.
 */
package app.floating;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/** A D-pad style row of the control panel style screen: its four arrow images. */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView upImage;
    public final ImageView downImage;
    public final ImageView leftImage;
    public final ImageView rightImage;

    /**
     * The binding's layoutRoot becomes the item view; the binding's centre image is not kept.
     */
    public IconViewHolder(BindingHolder binding) {
        super((View) binding.layoutRoot);
        this.upImage = (ImageView) binding.upImage;
        this.downImage = (ImageView) binding.downImage;
        this.leftImage = (ImageView) binding.leftArrow;
        this.rightImage = (ImageView) binding.rightArrow;
    }
}
