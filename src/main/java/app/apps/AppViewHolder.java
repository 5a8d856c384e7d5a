package app.apps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.common.AppDialogController;
import notification.AppItemBinding;

/**
 * A row of an app list, from its binding: the root, the app's icon and its name; a row of the app picker
 * also has the switch that chooses the app.
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView label;
    public MaterialSwitch showSwitch;

    public AppViewHolder(AppDialogController binding) {
        super((View) binding.first);
        this.icon = (ImageView) binding.second;
        this.label = (TextView) binding.third;
    }

    /** The picker row's binding holds the icon, the name and the switch in its second to fourth views. */
    public AppViewHolder(AppItemBinding binding) {
        super((View) binding.root);
        this.icon = (ImageView) binding.colorSwatch;
        this.label = (TextView) binding.iconPhoto;
        this.showSwitch = (MaterialSwitch) binding.iconPreview;
    }
}
