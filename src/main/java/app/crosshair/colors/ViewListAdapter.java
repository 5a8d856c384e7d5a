package app.crosshair.colors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.BillingPurchaseCallback;

/**
 * Shows prebuilt views, one per entry in left, and every entry must be a View. Each is placed into
 * the container of its row's holder.
 */
public final class ViewListAdapter extends RecyclerView.Adapter {
    public final ArrayList left;

    public ViewListAdapter(ArrayList views) {
        this.left = views;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BillingPurchaseCallback billingSetupCallback = BillingPurchaseCallback.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ContainerViewHolder(billingSetupCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerViewHolder containerHolder = (ContainerViewHolder) holder;
        // A view can have only one parent, so a holder bound again drops its earlier entry and the
        // entry leaves a container that held it before.
        View view = (View) left.get(position);
        containerHolder.container.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        containerHolder.container.addView(view);
    }

    @Override
    public final int getItemCount() {
        return left.size();
    }
}
