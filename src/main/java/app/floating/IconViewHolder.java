package app.floating;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingHolder;

/** A D-pad style row of the control panel style screen: its four arrow images. */
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final ImageView centerDotImage;
    public final ImageView innerLinesImage;
    public final ImageView outerLinesImage;
    public final ImageView ringImage;

    public IconViewHolder(BindingHolder binding) {
        super((View) binding.layoutRoot);
        this.centerDotImage = (ImageView) binding.upImage;
        this.innerLinesImage = (ImageView) binding.downImage;
        this.outerLinesImage = (ImageView) binding.leftArrow;
        this.ringImage = (ImageView) binding.rightArrow;
    }
}
