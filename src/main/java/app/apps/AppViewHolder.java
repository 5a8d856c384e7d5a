package app.apps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the selected-apps list. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
