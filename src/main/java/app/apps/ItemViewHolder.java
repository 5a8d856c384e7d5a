/*
 * Holds the views of one subscription card so AppListAdapter can bind a SubscriptionItem without
 * looking views up again. The constructor copies them out of a BindingHolder and casts each field
 * to its widget type.
 */
package app.apps;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import binding.BindingHolder;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView detailView;
    public final TextView valueView;
    public final LinearLayout statusContainer;
    public final TextView statusView;
    public final MaterialCardView cardView;

    public ItemViewHolder(BindingHolder binding) {
        // The binding's root becomes itemView, which the adapter uses for click listeners.
        super((MaterialCardView) binding.root);
        nameView = (TextView) binding.nameText;
        detailView = (TextView) binding.detailText;
        valueView = (TextView) binding.valueText;
        statusContainer = (LinearLayout) binding.statusContainer;
        statusView = (TextView) binding.statusText;
        cardView = (MaterialCardView) binding.card;
    }
}
