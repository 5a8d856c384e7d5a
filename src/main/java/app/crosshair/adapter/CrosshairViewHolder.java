/*
 * Holds the row views of one LayoutItemCrosshairBinding, so CrosshairAdapter can bind a crosshair
 * into them and ItemClickListener can match a clicked button by id.
 */
package app.crosshair.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import z3.core.widget.crosshair.databinding.LayoutItemCrosshairBinding;

public final class CrosshairViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView iconImage;
    public final RelativeLayout container;
    public final MaterialButton applyButton;
    public final MaterialButton editButton;
    public final ImageView rotationIcon;

    /**
     * Fields take the binding's views as named here: editButton is btnDelete, applyButton is
     * btnEdit, and the preview container is imgRotation.
     */
    public CrosshairViewHolder(LayoutItemCrosshairBinding binding) {
        super((MaterialCardView) binding.rootView);
        this.nameText = (TextView) binding.tvName;
        this.iconImage = (ImageView) binding.imgCrossIcon;
        this.container = (RelativeLayout) binding.imgRotation;
        this.applyButton = (MaterialButton) binding.btnEdit;
        this.editButton = (MaterialButton) binding.btnDelete;
        this.rotationIcon = (ImageView) binding.viewRotationDot;
    }
}
