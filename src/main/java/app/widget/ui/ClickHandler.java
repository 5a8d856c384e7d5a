/*
 * A single click listener serves several screens: kind picks the branch, and target, view and
 * extra are cast to that branch's types. Kind 2 saves a generated crosshair. It names it, encodes
 * the view's bitmap as Base64 PNG, and then either returns the crosshair as an activity result in
 * edit mode or validates the name and queues a database task. Kind 1, on the billing screen, opens
 * the store's subscription page or starts a purchase. Kind 0, on the reward screen, shows a reset
 * dialog, starts a rewarded ad load with a spinner on the button, or opens billing. Any other kind
 * switches a snackbar into an "Updating..." state.
 */
package app.widget.ui;

import app.common.AdminTask;

import app.common.BillingPurchaseCallback;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.model.ExportData;

import app.dialog.ResetDialog;

import com.google.android.material.progressindicator.CircularDrawingDelegate;
import com.google.android.material.progressindicator.CircularIndeterminateAnimatorDelegate;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.ads.RewardAdManager;
import app.ads.RewardedLoadCallback;
import app.ui.AppController;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.textfield.TextInputEditText;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.tsnackbar.TSnackBar;
import app.snackbar.SnackbarConfig;

import app.util.ActivityUtils;

import java.io.ByteArrayOutputStream;

import crosshair.CrosshairListFragment;

import z3.core.widget.crosshair.ads.rewards.RewardUnlockActivity;
import z3.core.widget.crosshair.billing.BillingActivity;
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;

public final class ClickHandler implements View.OnClickListener {
	/**
	 * 2 is crosshair save, 1 is billing, 0 is reward unlock, and any other value is the snackbar
	 * update.
	 */
	public final int kind;
	public final Object target;
	public final Object view;
	public final Object extra;

	/**
	 * The argument order is target, kind, view, extra, which differs from the field order. Because
	 * all three objects are untyped, passing them in the wrong order only fails later at the casts
	 * in onClick.
	 */
	public ClickHandler(Object target, int kind, Object view, Object extra) {
		this.kind = kind;
		this.target = target;
		this.view = view;
		this.extra = extra;
	}

	public final void onClick(View paramView) {
		Object localObject1 = extra;
		Object localObject2 = view;
		Object localObject3 = target;
		int i;
		String str1;
		// Each branch casts the stored objects to its own types, so a kind paired with the wrong
		// objects ends in ClassCastException.
		switch (kind) {
		case 2: {
			ExportData exportData = new ExportData(1);
			GenerateActivity generateActivity = (GenerateActivity) localObject3;
			// In edit mode the existing crosshair's name is kept and the text field is ignored.
			if (generateActivity.editMode) {
				str1 = generateActivity.customCrosshair.name;
			} else
				str1 = ((TextInputEditText) localObject2).getText().toString();
			exportData.name = str1;
			Bitmap bitmap = generateActivity.crosshairView.getBitmapFromView();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
			// Base64.DEFAULT, so the string includes line breaks.
			exportData.encodedImage = Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
			if (generateActivity.editMode) {
				// The crosshair is rebuilt from the view with the same id, the chosen name and the
				// encoded image, and is returned under the "settings" extra.
				CustomCrosshair crosshair = generateActivity.crosshairView.createCrosshair(exportData.name,
						generateActivity.crosshairId, exportData.encodedImage);
				Intent intent = new Intent();
				intent.putExtra("settings", crosshair);
				if (generateActivity.editMode) {
					generateActivity.setResult(CrosshairListFragment.RESULT_CODE_EDIT, intent);
				} else {
					generateActivity.setResult(CrosshairListFragment.RESULT_CODE_NEW, intent);
				}
				// After the result is set, the activity finishes with the export data and the
				// dialog passed as extra is dismissed.
				generateActivity.finishWithResult(exportData);
				((androidx.appcompat.app.AlertDialog) localObject1).dismiss();
			} else {
				str1 = exportData.name;
				// Null, empty and blank names each set a different error on the field. For
				// example, "   " passes the isEmpty check but trims to empty, so it gets "alphabet
				// or number required".
				if (str1 != null) {
					if (str1.isEmpty())
						((TextInputEditText) localObject2).setError("Name cannot be Empty");
					else if (TextUtils.isEmpty(exportData.name.trim())) {
						((TextInputEditText) localObject2).setError("alphabet or number required");
					} else {
						// The controller carries the activity, the field, the export data and the
						// dialog into the AdminTask, which runs on the database executor rather
						// than inside this click.
						AppController controller = new AppController();
						controller.fourth = generateActivity;
						controller.first = localObject2;
						controller.second = exportData;
						controller.third = localObject1;
						// getClass is called only for its effect: it throws NullPointerException
						// here if backgroundBinding is null.
						generateActivity.backgroundBinding.getClass();
						String requestedName = exportData.name;
						CustomCrosshairRoomDatabase.executor.execute(new AdminTask(
								generateActivity.backgroundBinding, 2, requestedName, controller));
					}
				} else {
					((TextInputEditText) localObject2).setError("Name cannot be null");
				}
			}
			break;
		}
		case 1: {
			i = BillingActivity.REQUEST_CODE;
			BillingActivity localBillingActivity = (BillingActivity) localObject3;
			localBillingActivity.getClass();
			// The view field is the manage-subscriptions button. It opens the store's subscription
			// page for this app's package through a view intent with request code 12.
			if (paramView.getId() == ((MaterialButton) localObject2).getId()) {
				String str2 = "https://play.google.com/store/account/subscriptions?package=" + localBillingActivity.getPackageName();
				try {
					Uri localUri = Uri.parse(str2);
					localBillingActivity.startActivityForResult(new Intent("android.intent.action.VIEW", localUri), 12);
				} catch (ActivityNotFoundException localActivityNotFoundException) {
					// This toast appears when no app can handle the view intent; any other failure
					// is first recorded to Crashlytics and then shown with a different toast.
					Toast.makeText(localBillingActivity, 2131952111, 0).show();
				} catch (Exception localException) {
					FirebaseCrashlytics.getInstance().recordException(localException);
					Toast.makeText(localBillingActivity, 2131951659, 0).show();
				}
			} else if (paramView.getId() == ((TextView) ((BillingPurchaseCallback) localObject1).button).getId()) {
				// Subscribed users stop here; no store connection or billing setup happens.
				if (localBillingActivity.billingHelper.isSubscribed()) {
					Toast.makeText(localBillingActivity, "Subscription Already Active :)", 0).show();
					return;
				}
				// Connects the store only if it is not connected (rewardManager is the store
				// connection, BillingActivity.RewardAccess), then starts billing in every case.
				if (!localBillingActivity.rewardManager.isRewardUnlocked()) {
					localBillingActivity.rewardManager.unlockRewards();
				}
				localBillingActivity.restoreController.initBilling();
				return;
			}
			// A click on any other view lands here and does nothing.
			break;
		}
		case 0: {
			RewardUnlockActivity rewardActivity = (RewardUnlockActivity) localObject3;
			rewardActivity.getClass();
			// The view field is the reset button; it shows a ResetDialog with style 1, cancelable
			// false and the tag "this".
			if (paramView.getId() == ((MaterialButton) localObject2).getId()) {
				ResetDialog resetDialog = new ResetDialog();
				localObject2 = rewardActivity.getSupportFragmentManager();
				resetDialog.style = 1;
				resetDialog.cancelable = false;
				resetDialog.show((FragmentManager) localObject2, "this");
			} else if (paramView.getId() == rewardActivity.rewardButton.getId()) {
				// adLoadRequested stops a second load from starting while one is pending;
				// RewardRunnable clears the flag when a load fails.
				if (rewardActivity.adLoadRequested) {
					return;
				}
				localObject2 = rewardActivity.rewardButton;
				// A small circular indeterminate spinner is built by hand from the
				// CircularProgressSmall style and then set as the button's icon.
				CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(rewardActivity, null, 0, R.style.CircularProgressSmall);
				int defaultSize = rewardActivity.getResources().getDimensionPixelSize(R.dimen.circular_indicator_size);
				i = rewardActivity.getResources().getDimensionPixelSize(R.dimen.circular_indicator_inset);
				int size;
				int minSize;
				int[] styleable = R.styleable.CircularProgressIndicator;
				localObject1 = new int[0];
				ThemeEnforcement.checkCompatibleTheme(rewardActivity, null, 0, R.style.CircularProgressSmall);
				ThemeEnforcement.checkTextAppearance(rewardActivity, null, styleable, 0, R.style.CircularProgressSmall,
						(int[]) localObject1);
				localObject1 = rewardActivity
						.obtainStyledAttributes(null, styleable, 0, R.style.CircularProgressSmall);
				size = com.google.android.play.core.appupdate.b_2.z(rewardActivity, (TypedArray) localObject1,
						2, defaultSize);
				// If trackThickness is 4, the floor is 8: a size of 6 is raised to 8, while 40
				// stays 40.
				minSize = spec.trackThickness * 2;
				// The size is never below twice trackThickness.
				spec.indicatorSize = Math.max(size, minSize);
				spec.indicatorInset = com.google.android.play.core.appupdate.b_2
						.z(rewardActivity, (TypedArray) localObject1, 1, i);
				// Attribute index 0 supplies the direction, defaulting to 0 when it is unset.
				spec.indicatorDirection = ((TypedArray) localObject1).getInt(0, 0);
				((TypedArray) localObject1).recycle();
				// The arc is drawn in one color, black.
				spec.indicatorColors = new int[] { Color.BLACK };
				CircularDrawingDelegate delegate = new CircularDrawingDelegate(spec);
				delegate.arcDirectionFactor = 1;
				CircularIndeterminateAnimatorDelegate animator = new CircularIndeterminateAnimatorDelegate(spec);
				((MaterialButton) localObject2).setIcon(new IndeterminateDrawable(rewardActivity,
						spec, delegate, animator));
				// The spinner icon and this text stay until RewardRunnable resets or disables the
				// button.
				rewardActivity.rewardButton.setText("Please wait...");
				RewardAdManager rewardAdManager = rewardActivity.rewardAdManager;
				Context context = rewardAdManager.activity;
				// The ad unit id joins two string resources, each passed through
				// ActivityUtils.resolve, and then appends the admobRewardAdId preference. When
				// that preference is missing, only the two resource parts are used.
				str1 = rewardAdManager.prefs.preferences.getString("admobRewardAdId", "");
				RewardedAd.load(context,
						ActivityUtils.resolve(context.getString(R.string.ad_unit_part1))
								+ ActivityUtils.resolve(context.getString(R.string.ad_unit_part2)) + str1,
						new AdRequest.Builder().build(), new RewardedLoadCallback(rewardAdManager));
				// The flag is set only after the load has been started; the load's outcome goes to
				// RewardedLoadCallback.
				rewardActivity.adLoadRequested = true;
			} else if (paramView.getId() == ((MaterialButton) localObject1).getId()) {
				// The extra button opens the billing screen.
				rewardActivity.startActivity(new Intent(rewardActivity, BillingActivity.class));
			}
			break;
		}
		default:
			// For any other kind, target is an AppController, view is a TSnackBar and extra is a
			// TextView.
			AppController controller = (AppController) localObject3;
			controller.getClass();
			((TSnackBar) localObject2).setAction("", true, null);
			((TextView) localObject1).setText("Updating...");
			// The listener is notified with code 5 only when the controller's third slot holds a
			// SnackbarConfig.
			if (controller.third != null)
				((SnackbarConfig) controller.third).onActionSelected(5);
		}
	}
}
