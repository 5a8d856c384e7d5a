package app.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppDialogController;

/** A row of the selected-apps list, from its binding: the root, the app's icon and its name. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;

    public AppViewHolder(AppDialogController binding) {
        super((View) binding.first);
        this.icon = (ImageView) binding.second;
        this.label = (TextView) binding.third;
    }
}
