/*
 * Holds a row whose content frame ViewListAdapter fills with a prebuilt view at bind time.
 */
package app.crosshair.colors;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.BillingPurchaseCallback;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;

    public ContainerViewHolder(BillingPurchaseCallback binding) {
        super((FrameLayout) binding.root);
        this.container = (FrameLayout) binding.content;
    }
}
