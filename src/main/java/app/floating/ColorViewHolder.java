package app.floating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.BillingPurchaseCallback;

/** A colour row of the control panel style screen: its swatch. */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;

    public ColorViewHolder(BillingPurchaseCallback binding) {
        super(binding.root);
        this.colorView = (View) binding.button;
    }
}
