/*
 * Backs a RecyclerView in one of two modes fixed at construction. Kind 0 shows SubscriptionItem
 * products as selectable cards. Kind 1 shows up to 50 AppInfo entries followed by one add entry.
 * Every override switches on kind, so items, activity and crosshairSettings must hold the types
 * that mode casts them to before the adapter is attached. Card clicks go through
 * ItemClickListener, which reads the adapter's activity field.
 */
package app.apps;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.appselect.AppSelectFragment;
import app.dispatch2.TaskDispatchRunnable;

import binding.BindingHolder;
import app.common.AppDialogController;
import listeners.AdapterClickListener;
import subscriptions.SubscriptionItem;

import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.appupdate.b_2;

import java.util.ArrayList;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;

public final class AppListAdapter extends RecyclerView.Adapter {

	// 0 lists subscription products, 1 lists selected apps followed by an "Add App" entry
	public final int kind;

	/**
	 * Holds SubscriptionItem objects in kind 0 and AppInfo objects in kind 1, where only the first
	 * 50 are shown.
	 */
	public ArrayList items;
	/**
	 * Cast to CrosshairSettings while binding kind 0; kind 1 stores its AppSelectFragment here
	 * instead.
	 */
	public Object crosshairSettings;
	/**
	 * The Context used for inflation and package lookups in kind 1; in kind 0, whatever
	 * ItemClickListener casts to SubscriptionPurchaseHandler.
	 */
	public Object activity;

	/**
	 * Leaves items and both Object fields null, so the caller must assign them before the
	 * RecyclerView asks for a count.
	 */
	public AppListAdapter() {
		this.kind = 0;
	}

	public AppListAdapter(
		ArrayList items,
		Context context,
		AppSelectFragment appSelectFragment
	) {
		this.kind = 1;
		this.items = items;
		this.activity = context;
		this.crosshairSettings = appSelectFragment;
	}

	@Override
	public int getItemViewType(int position) {
		switch (kind) {
			// The add entry sits at index min(size, 50) and gets view type 0. With 3 apps,
			// position 3 is the add entry and positions 0 to 2 are type 1; with 80 apps, position
			// 50 is the add entry. Both types inflate the same layout.
			case 1: return position == Math.min(items.size(), 50) ? 0 : 1;
			default: return super.getItemViewType(position);
		}
	}


	@Override
	public int getItemCount() {
		switch (kind) {
			// at most 50 apps plus the "Add App" entry
			case 1: return Math.min(items.size(), 50) + 1;
			default: return items.size();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (kind) {
			case 1: {
				// Inflates with the stored Context and a null root, so the layout root's own
				// layout parameters are not applied.
				View view = LayoutInflater.from((Context) activity).inflate(R.layout.layout_selected_app, null, false);
				// missingId follows the lookup in progress, so the exception below names the first
				// required view that came back null.
				int missingId = R.id.selected_app_icon;
				ImageView iconView = b_2.q(view, R.id.selected_app_icon);
				if (iconView != null) {
					missingId = R.id.selected_app_name;
					TextView labelView = b_2.q(view, R.id.selected_app_name);
					if (labelView != null) {
						ConstraintLayout layout = (ConstraintLayout) view;
						AppDialogController binding = new AppDialogController(layout, iconView, labelView);
						return new AppViewHolder(binding);
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
			}
			default: {
				// Inflates against parent without attaching, which keeps the card's layout
				// parameters while leaving the RecyclerView to add it.
				View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription, parent, false);
				MaterialCardView card = (MaterialCardView) view;
				int missingId = R.id.statusContainer;
				LinearLayout statusLayout = b_2.q(view, R.id.statusContainer);
				if (statusLayout != null) {
					missingId = R.id.planDescription;
					TextView detailText = b_2.q(view, R.id.planDescription);
					if (detailText != null) {
						missingId = R.id.planTitle;
						TextView nameText = b_2.q(view, R.id.planTitle);
						if (nameText != null) {
							missingId = R.id.planPrice;
							TextView valueText = b_2.q(view, R.id.planPrice);
							if (valueText != null) {
								missingId = R.id.planStatus;
								TextView statusText = b_2.q(view, R.id.planStatus);
								if (statusText != null) {
									BindingHolder binding = new BindingHolder(card, card, statusLayout, detailText, nameText, valueText, statusText, 2);
									return new ItemViewHolder(binding);
								}
							}
						}
					}
				}
				throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
			}
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (kind) {
			case 1: {
				AppViewHolder appViewHolder = (AppViewHolder) holder;
				Context context = (Context) activity;

				// Positions below min(size, 50) are real apps; the one remaining position is the
				// add entry.
				if (position < Math.min(items.size(), 50)) {
					final AppInfo appInfo = (AppInfo) items.get(position);
					final String packageName = appInfo.getPackageName();
					Drawable applicationIcon = null;
					
					// A missing package only logs here; applicationIcon stays null and the install
					// check below decides what the row shows.
					try {
						applicationIcon = context.getPackageManager().getApplicationIcon(packageName);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}

					boolean installed = false;

					if (null != context) {
						try {
							// Success of this lookup alone marks the app installed; the flag only
							// widens what is returned.
							context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
							installed = true;
						} catch (PackageManager.NameNotFoundException e) {
							installed = false;
						}
					}

					// Installed apps get their name, their icon and a click listener. Otherwise a
					// TaskDispatchRunnable holding this adapter and the holder is posted to the
					// item view, so it runs after binding returns.
					if (installed) {
						appViewHolder.itemView.setOnClickListener(new app.crosshair.adapter.ItemClickListener(2, this, appInfo));
						appViewHolder.label.setText(appInfo.getAppName());
						appViewHolder.icon.setImageDrawable(applicationIcon);
					} else {
						appViewHolder.itemView.post(new TaskDispatchRunnable(13, this, appViewHolder));
					}
				} else {
					// The add entry resets listener, icon and label because a recycled holder may
					// still carry an app's values.
					appViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, 3));
					appViewHolder.icon.setImageResource(R.drawable.ic_add_app);
					appViewHolder.label.setText("Add App");
				}
				break;
			}
			default: {
				ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

				final SubscriptionItem item = (SubscriptionItem) items.get(position);
				itemViewHolder.nameView.setText(item.title);

				// An empty description falls back on the title: a title containing month gets the
				// monthly text, one containing week the weekly text, and any other hides the
				// detail view. Matching is case sensitive, so a title of Monthly Plan hides it.
				String desc = item.description;
				if (!desc.isEmpty()) {
					itemViewHolder.detailView.setText(desc);
				} else {
					String title = item.title;
					if (title.contains("month")) {
						itemViewHolder.detailView.setText(R.string.pro_monthly_description);
					} else if (title.contains("week")) {
						itemViewHolder.detailView.setText(R.string.pro_weekly_description);
					} else {
						itemViewHolder.detailView.setVisibility(View.GONE);
					}
				}
				itemViewHolder.valueView.setText(item.price);

				// Status marking needs initialized settings; without them the status is cleared
				// and a kind 2 listener is set for every card.
				CrosshairSettings settings = (CrosshairSettings) this.crosshairSettings;
				if (settings.isInitialized()) {
					SharedPreferences prefs = settings.prefs;
					prefs.getBoolean("isSubscriptionOngoing", false);
					final String productId = item.productId;

					if (1 == 0 && !prefs.getBoolean("isSubscribed", false) && settings.getActiveProductId().equals(productId)) {
						itemViewHolder.statusContainer.setVisibility(0);
						itemViewHolder.statusView.setText(2131951797);
						itemViewHolder.cardView.setChecked(true);
						itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 0));
					}
					else if (prefs.getBoolean("isSubscriptionOngoing", false) && !prefs.getBoolean("isSubscribed", false)
							&& settings.getActiveProductId().equals(productId)) {
						// Reached when a subscription is flagged ongoing but not subscribed and
						// this card is the active product: it is checked and shows a status.
						itemViewHolder.statusContainer.setVisibility(0);
						itemViewHolder.statusView.setText(2131951717);
						itemViewHolder.cardView.setChecked(true);
					}
					else if (settings.getActiveProductId().equals(productId)) {
						// The active product in any other state is checked with a status, and its
						// listener is cleared, so tapping it does nothing.
						itemViewHolder.statusContainer.setVisibility(0);
						itemViewHolder.statusView.setText(2131951651);
						itemViewHolder.cardView.setChecked(true);
						itemViewHolder.itemView.setOnClickListener((View.OnClickListener) null);
					}
					else {
						// Every other product shows no status, is unchecked, and gets a kind 1
						// listener that starts a purchase of its details.
						itemViewHolder.statusContainer.setVisibility(8);
						itemViewHolder.statusView.setText("");
						itemViewHolder.cardView.setChecked(false);
						itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 1));
					}
				}
				else {
					itemViewHolder.statusContainer.setVisibility(8);
					itemViewHolder.statusView.setText("");
					itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, item, 2));
				}
			
			break;
			}
		}
	}
}
