package app.crosshair.adapter;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.BillingPurchaseCallback;

/**
 * Wraps a FrameLayout row; container receives the view supplied for each position.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;

    public FrameViewHolder(BillingPurchaseCallback binding) {
        super((FrameLayout) binding.root);
        this.container = (FrameLayout) binding.content;
    }
}
