package app.crosshair.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of one crosshair card, with the card itself as the root view.
 */
public final class CrosshairViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView iconImage;
    public final RelativeLayout container;
    public final MaterialButton applyButton;
    public final MaterialButton editButton;
    public final ImageView rotationIcon;

    /**
     * Each binding slot is cast to the view type it must hold, so a slot of the wrong type fails
     * here with ClassCastException.
     */
    public CrosshairViewHolder(h1_2 binding) {
        super((MaterialCardView) binding.b);
        this.nameText = (TextView) binding.d;
        this.iconImage = (ImageView) binding.f;
        this.container = (RelativeLayout) binding.g_2;
        this.applyButton = (MaterialButton) binding.e;
        this.editButton = (MaterialButton) binding.c;
        this.rotationIcon = (ImageView) binding.h;
    }
}
