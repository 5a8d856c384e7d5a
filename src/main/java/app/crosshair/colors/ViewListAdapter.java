package app.crosshair.colors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.common.BillingPurchaseCallback;

/**
 * Shows prebuilt views, one per entry in views, and every entry must be a View. Each is placed into
 * the container of its row's holder.
 */
public final class ViewListAdapter extends RecyclerView.Adapter {
    public final ArrayList views;

    public ViewListAdapter(ArrayList views) {
        this.views = views;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContainerViewHolder(BillingPurchaseCallback.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContainerViewHolder containerHolder = (ContainerViewHolder) holder;
        // A view can have only one parent, so a holder bound again drops its earlier entry and the
        // entry leaves a container that held it before.
        View view = (View) views.get(position);
        containerHolder.container.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        containerHolder.container.addView(view);
    }

    @Override
    public final int getItemCount() {
        return views.size();
    }
}
