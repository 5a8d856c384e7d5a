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

    /**
     * The binding's root must be a MaterialCardView. Each field is cast from the binding, so a
     * layout with other view types fails here with ClassCastException.
     */
    public ItemViewHolder(BindingHolder v) {
        super((MaterialCardView) v.root);
        nameView = (TextView) v.nameText;
        detailView = (TextView) v.detailText;
        valueView = (TextView) v.valueText;
        statusContainer = (LinearLayout) v.statusContainer;
        statusView = (TextView) v.statusText;
        cardView = (MaterialCardView) v.card;
    }
}
