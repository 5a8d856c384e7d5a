/*
 * Fills a RecyclerView with one card per CustomCrosshair from items. onCreateViewHolder inflates
 * layout_item_crosshair and wraps its views in a CrosshairViewHolder. onBindViewHolder then sets
 * the row's background icon, name, rotation marker and a live CrosshairView preview. Both row
 * buttons share one ItemClickListener of type 0, which reads items and listener from this adapter
 * to edit or apply the crosshair. The listener's target is cast to CrosshairListFragment both
 * there and when a preview fails to build, where the error is reported through the fragment's
 * activity and analytics.
 */
package app.crosshair.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.m;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.binding.BackgroundBinding;
import app.dash.ColorEnum;
import app.dash.ElementsDashType;
import model.CrosshairView;
import app.ui.AppController;
import crosshair.CrosshairListFragment;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.databinding.LayoutItemCrosshairBinding;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public final class CrosshairAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows and to build each CrosshairView preview.
     */
    public final Context context;

    /**
     * Holds CustomCrosshair entries. Rows read it by the holder's current adapter position, and
     * ItemClickListener reads the same list when a button is clicked.
     */
    public final ArrayList items;

    /**
     * May be null: then a failed preview is not reported and neither row button does anything.
     * When present, its target must be a CrosshairListFragment.
     */
    public final BackgroundBinding listener;

    /**
     * Overwritten on every bind whose crosshair has a non-empty bg, so it reflects only the most
     * recently bound row.
     */
    public m backgroundType;

    public CrosshairAdapter(Context context, ArrayList items, BackgroundBinding listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Returns the index of the first crosshair whose name equals name, or -1 when the list is null
     * or nothing matches. A null name never matches.
     */
    public final int findPositionByName(String name) {
        if (items == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && ((CustomCrosshair) items.get(i)).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        // Unlike findPositionByName, this reads items without a null check, so the adapter needs a
        // non-null list.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Icon kept when bg is null or empty, or when a type 1 name lookup fails.
        int iconRes = R.drawable.h1;
        CrosshairViewHolder crosshairViewHolder = (CrosshairViewHolder) viewHolder;
        // The item comes from the holder's adapter position, not from the position argument.
        CustomCrosshair customCrosshair = (CustomCrosshair) this.items.get(crosshairViewHolder.getAdapterPosition());
        crosshairViewHolder.rotationIcon.setVisibility(customCrosshair.isOuterLinesRotationAniEnabled ? View.VISIBLE : View.GONE);
        String bg = customCrosshair.bg;
        // A null or empty bg keeps the default icon.
        if (bg != null && !bg.isEmpty()) {
            // A digit-leading value is an index into the type's list
            boolean isIndex = Character.isDigit(bg.charAt(0));
            // Index values always use type 1; any other value lets m.typeOf choose the type.
            int type = isIndex ? 1 : m.typeOf(bg);
            this.backgroundType = new m(type);
            if (isIndex) {
                // For bg "3", type is 1, so the entry at index 3 of m.pictures(listType) is taken
                // and its enum name is looked up. A digit-led value that is not all digits makes
                // parseInt throw NumberFormatException.
                int value = Integer.parseInt(bg);
                int listType = this.backgroundType.type;
                if (listType == 1) {
                    String name = ((Enum) m.pictures(listType).get(value)).name();
                    iconRes = ElementsDashType.valueOf(name).drawableRes;
                } else {
                    String name = ((Enum) m.pictures(listType).get(value)).name();
                    iconRes = ColorEnum.valueOf(name).drawableRes;
                }
            } else {
                if (type == 1) {
                    // Name lookups try the drawablesByName map first and fall back to valueOf, so
                    // a name missing from the map can still resolve.
                    Integer cached = (Integer) ElementsDashType.drawablesByName.get(bg);
                    if (cached != null) {
                        iconRes = cached;
                    } else {
                        try {
                            iconRes = ElementsDashType.valueOf(bg).drawableRes;
                        } catch (IllegalArgumentException | NullPointerException e) {
                            // keep the default icon
                        }
                    }
                } else if (type == 2) {
                    Integer cached = (Integer) ColorEnum.drawablesByName.get(bg);
                    if (cached != null) {
                        iconRes = cached;
                    } else {
                        // A type 2 name that fails both lookups shows bg_unknown_color instead of
                        // the default icon.
                        iconRes = R.drawable.bg_unknown_color;
                        try {
                            iconRes = ColorEnum.valueOf(bg).drawableRes;
                        } catch (IllegalArgumentException | NullPointerException e) {
                            // keep the fallback icon
                        }
                    }
                } else {
                    // A non-index bg whose type is neither 1 nor 2 sets the icon to -1.
                    iconRes = -1;
                }
            }
        }
        crosshairViewHolder.iconImage.setImageResource(iconRes);
        crosshairViewHolder.nameText.setText(customCrosshair.name);
        try {
            // Building and filling the preview is guarded: a RuntimeException here leaves the row
            // without a preview, but the buttons below are still bound.
            CrosshairView crosshairView = new CrosshairView(this.context);
            // The preview wraps its content and sits centered in the container.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            crosshairViewHolder.container.setGravity(Gravity.CENTER);
            // A row bound again (after an edit, or recycled) drops its earlier preview first.
            crosshairViewHolder.container.removeAllViews();
            crosshairViewHolder.container.addView(crosshairView, layoutParams);
            crosshairView.setCrosshair(customCrosshair);
        } catch (RuntimeException e) {
            if (this.listener != null) {
                // The error path asks the activity's controller to show snackbar 3 and logs
                // Custom_Crosshair_DB_error with the fragment's crosshair count. A missing
                // activity or controller skips only the snackbar.
                CrosshairListFragment crosshairListFragment = (CrosshairListFragment) this.listener.target;
                MainActivity mainActivity = crosshairListFragment.activity;
                if (mainActivity != null) {
                    AppController controller = mainActivity.controller;
                    if (controller != null) {
                        controller.showUpdateSnackbar(3);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("crosshair_list_size", crosshairListFragment.crosshairs.size());
                // A failure while logging is swallowed, so binding continues.
                try {
                    FirebaseAnalytics firebaseAnalytics = crosshairListFragment.analytics;
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("Custom_Crosshair_DB_error", bundle);
                    }
                } catch (Exception e2) {
                }
            }
        }
        // One listener serves both buttons. Its type 0 branch tells them apart by view id and
        // re-reads the holder's adapter position at click time.
        ItemClickListener buttonListener = new ItemClickListener(0, this, crosshairViewHolder);
        crosshairViewHolder.editButton.setOnClickListener(buttonListener);
        crosshairViewHolder.applyButton.setOnClickListener(buttonListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_item_crosshair, viewGroup, false);
        // missingId holds the id currently being checked, so the exception names the first missing view.
        int missingId = R.id.btnDelete;
        // Views are looked up in a fixed order. The first null result throws with that view's
        // resource name, and the binding is built only when all six are found.
        MaterialButton editButton = (MaterialButton) com.google.android.play.core.appupdate.b_2.q(view, R.id.btnDelete);
        if (editButton != null) {
            missingId = R.id.btnEdit;
            MaterialButton applyButton = (MaterialButton) com.google.android.play.core.appupdate.b_2.q(view, R.id.btnEdit);
            if (applyButton != null) {
                missingId = R.id.imgCrossIcon;
                ImageView crossIcon = (ImageView) com.google.android.play.core.appupdate.b_2.q(view, R.id.imgCrossIcon);
                if (crossIcon != null) {
                    missingId = R.id.imgRotation;
                    RelativeLayout rotationLayout = (RelativeLayout) com.google.android.play.core.appupdate.b_2.q(view, R.id.imgRotation);
                    if (rotationLayout != null) {
                        missingId = R.id.tvName;
                        TextView nameView = (TextView) com.google.android.play.core.appupdate.b_2.q(view, R.id.tvName);
                        if (nameView != null) {
                            missingId = R.id.viewRotationDot;
                            ImageView rotationDot = (ImageView) com.google.android.play.core.appupdate.b_2.q(view, R.id.viewRotationDot);
                            if (rotationDot != null) {
                                // Each looked-up view fills its own binding slot;
                                // CrosshairViewHolder then reads btnDelete as editButton and
                                // btnEdit as applyButton.
                                return new CrosshairViewHolder(new LayoutItemCrosshairBinding((MaterialCardView) view, editButton, applyButton,
                                        crossIcon, rotationLayout, nameView, rotationDot));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
