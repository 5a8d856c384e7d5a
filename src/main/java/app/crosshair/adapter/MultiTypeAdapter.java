/*
 * Backs four kinds of list with one class. The kind is chosen by the viewType field set at
 * construction, not by RecyclerView's view type: 0 hosts ready-made Views from an ArrayList, 1
 * shows AppInfo rows with an icon and a switch, 2 shows color swatches from a String array, and
 * any other value shows icon resources from an int array. The meaning of source and data follows
 * that choice. For 0 and 1, source is the ArrayList that getItemCount counts, and for 1 data is a
 * Context. For 2 and the rest, source must be a FloatingWindowActivity and data is the array that
 * is counted.
 */
package app.crosshair.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.ArrayList;

import app.apps.AppViewHolder;
import app.common.BillingPurchaseCallback;
import app.crosshair.colors.ContainerViewHolder;
import app.floating.ColorViewHolder;
import app.floating.IconViewHolder;
import notification.AppItemBinding;
import app.listeners.CheckChangeListener;
import binding.BindingHolder;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.settings.floating.window.FloatingWindowActivity;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final Object source;
    public Object data;

    /**
     * Type 0 with the given views as source; data gets four fixed section labels.
     */
    public MultiTypeAdapter(ArrayList views) {
        this.viewType = 0;
        this.source = views;
        this.data = new String[] {"Inner Lines", "Center Dot", "Ring", "Outer Lines"};
    }

    public MultiTypeAdapter(int viewType, Object source, Object data) {
        this.viewType = viewType;
        this.source = source;
        this.data = data;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                return new ContainerViewHolder(BillingPurchaseCallback.inflate(LayoutInflater.from(parent.getContext()), parent));

            case 1:
                // Inflated with no parent, using the Context held in data.
                View row = LayoutInflater.from((Context) this.data).inflate(R.layout.layout_item_app, null, false);
                // missingId holds the id currently being checked, so the exception names the first missing
                // view.
                int missingId = R.id.app_icon_image;
                ImageView imageView = (ImageView) com.google.android.play.core.appupdate.b_2.q(row, R.id.app_icon_image);
                if (imageView != null) {
                    missingId = R.id.app_name_text;
                    TextView textView = (TextView) com.google.android.play.core.appupdate.b_2.q(row, R.id.app_name_text);
                    if (textView != null) {
                        missingId = R.id.switch_show_on_app;
                        MaterialSwitch materialSwitch = (MaterialSwitch) com.google.android.play.core.appupdate.b_2.q(row, R.id.switch_show_on_app);
                        if (materialSwitch != null) {
                            return new AppViewHolder(new AppItemBinding((RelativeLayout) row, imageView, textView, materialSwitch));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(row.getResources().getResourceName(missingId)));

            case 2:
                View colorRow = LayoutInflater.from((FloatingWindowActivity) this.source).inflate(R.layout.layout_item_color, parent, false);
                View colorView = com.google.android.play.core.appupdate.b_2.q(colorRow, R.id.colorView);
                if (colorView == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(colorRow.getResources().getResourceName(R.id.colorView)));
                }
                return new ColorViewHolder(new BillingPurchaseCallback((LinearLayout) colorRow, 21, colorView, false));

            default:
                return new IconViewHolder(BindingHolder.bind(LayoutInflater.from((FloatingWindowActivity) this.source).inflate(R.layout.layout_item_icon, parent, false)));
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
            case 1:
                return ((ArrayList) this.source).size();

            case 2:
                return ((String[]) this.data).length;

            default:
                return ((int[]) this.data).length;

        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // A holder bound again drops its earlier view, and the view leaves a container
                // that held it before, since a view can have only one parent.
                View view = (View) ((ArrayList) this.source).get(position);
                ((ContainerViewHolder) holder).container.removeAllViews();
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                ((ContainerViewHolder) holder).container.addView(view);
                return;

            case 1:
                AppViewHolder appViewHolder = (AppViewHolder) holder;
                AppInfo appInfo = (AppInfo) ((ArrayList) this.source).get(position);
                Context context = (Context) this.data;
                String packageName = appInfo.getPackageName();
                Drawable drawable = null;

                try {
                    // When the package is not found, the error is printed and drawable stays null,
                    // so the row's icon is cleared instead of keeping a recycled row's image.
                    drawable = context.getPackageManager().getApplicationIcon(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                appViewHolder.icon.setImageDrawable(drawable);
                appViewHolder.label.setText(appInfo.getAppName());
                MaterialSwitch materialSwitch = appViewHolder.showSwitch;
                // The listener is detached before setChecked, so restoring a recycled switch does
                // not fire the previous row's listener; the new one is attached afterwards.
                materialSwitch.setOnCheckedChangeListener(null);
                materialSwitch.setChecked(appInfo.isEnabled());
                materialSwitch.setOnCheckedChangeListener(new CheckChangeListener(appInfo, 1));
                return;

            case 2:
                ((ColorViewHolder) holder).colorView.setBackgroundColor(Color.parseColor(((String[]) this.data)[position]));
                return;

            default:
                IconViewHolder iconViewHolder = (IconViewHolder) holder;
                int iconRes = ((int[]) this.data)[position];
                // All four direction images show the same resource.
                iconViewHolder.upImage.setImageResource(iconRes);
                iconViewHolder.downImage.setImageResource(iconRes);
                iconViewHolder.leftImage.setImageResource(iconRes);
                iconViewHolder.rightImage.setImageResource(iconRes);
        }
    }
}
