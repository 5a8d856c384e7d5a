/*
 * Handles clicks for four unrelated screens, picked by type: 0 for a crosshair list row, 1 for the
 * crosshair editor's controls, 2 for an app in the app picker, and any other value for a color
 * panel in the color picker dialog. Owner and payload are cast per type, so each listener must be
 * built with the pair its branch expects: CrosshairAdapter and CrosshairViewHolder,
 * CrosshairFragment and ControlsHolder, AppListAdapter and AppInfo, or ColorPickerDialog and
 * ColorPanelView. In types 0 and 1, a click whose view id matches none of the expected controls
 * does nothing.
 */
package app.crosshair.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.colorpicker.ColorPanelView;

import java.util.ArrayList;

import app.appselect.AppSelectFragment;
import app.apps.AppListAdapter;
import app.binding.BackgroundBinding;
import app.colorpicker.ColorAdapter;
import colorpicker.ColorPickerDialog;
import app.common.AppDialogController;
import app.common.AppPresenter;
import app.crosshair.CrosshairFragment;
import app.graphics.ColorUtils;
import app.libversion.ControlsHolder;
import app.main.MainCallbacks;
import app.main.OptionClickListener;
import app.dispatch.CircleHolder;
import dispatch.TaskDispatchRunnable;
import app.util.ActivityUtils;
import crosshair.CrosshairListFragment;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.activity.base.BaseActivity;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;
import z3.core.widget.crosshair.service.OverlayService;
import z3.core.widget.crosshair.ui.CircleView;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(int type, Object owner, Object payload) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CrosshairAdapter crosshairAdapter = (CrosshairAdapter) owner;
                // A click on editButton opens GenerateActivity in edit mode for the item at the
                // holder's current adapter position.
                boolean isEditClick = view.getId() == ((CrosshairViewHolder) payload).editButton.getId();
                ArrayList items = crosshairAdapter.items;
                BackgroundBinding backgroundBinding = crosshairAdapter.listener;
                if (isEditClick) {
                    // The list slot must be non-null and the adapter's listener present; otherwise
                    // the edit click is ignored.
                    if (items.get(((CrosshairViewHolder) payload).getAdapterPosition()) != null && backgroundBinding != null) {
                        CustomCrosshair customCrosshair = (CustomCrosshair) items.get(((CrosshairViewHolder) payload).getAdapterPosition());
                        CrosshairListFragment crosshairListFragment = (CrosshairListFragment) backgroundBinding.target;
                        AppDialogController appDialogController = crosshairListFragment.dialogController;
                        // The warning dialog is shown just before GenerateActivity is launched and
                        // hidden right after launch returns. A missing messageView only leaves the
                        // message text unchanged.
                        String message = crosshairListFragment.mainActivity.getString(R.string.editingwarning);
                        TextView textView = (TextView) appDialogController.messageView;
                        if (textView != null) {
                            textView.setText(message);
                        }
                        crosshairListFragment.dialogController.show();
                        Intent intent = new Intent(crosshairListFragment.mainActivity, GenerateActivity.class);
                        // GenerateActivity receives the crosshair under "settings" along with the
                        // "crosshairEditMode" flag, and its result goes to the fragment's
                        // resultLauncher.
                        intent.putExtra("settings", customCrosshair);
                        intent.putExtra("crosshairEditMode", true);
                        crosshairListFragment.resultLauncher.launch(intent);
                        crosshairListFragment.dialogController.hide();

                    }
                } else if (view.getId() == ((CrosshairViewHolder) payload).applyButton.getId() && backgroundBinding != null) {
                    // Unlike the edit path, the slot is read here before any null check; the null
                    // check on the crosshair comes only after the permission handling.
                    CustomCrosshair crosshairToApply = (CustomCrosshair) items.get(((CrosshairViewHolder) payload).getAdapterPosition());
                    CrosshairListFragment listFragment = (CrosshairListFragment) backgroundBinding.target;
                    // Without overlay permission nothing is applied. The permission screen opens
                    // only when both the callbacks and the mainActivity exist; otherwise the click is
                    // dropped.
                    if (!BaseActivity.hasOverlayPermission(listFragment.mainActivity)) {
                        MainCallbacks mainCallbacks = listFragment.resultListener;
                        if (mainCallbacks != null) {
                            BaseActivity baseActivity = mainCallbacks.activity;
                            // The permission is checked again on the callbacks' activity, and
                            // launching also needs that activity's permissionLauncher.
                            if (!BaseActivity.hasOverlayPermission(baseActivity) && baseActivity.permissionLauncher != null) {
                                // Once given, MainActivity applies this crosshair.
                                listFragment.mainActivity.permissionRequester = crosshairToApply;
                                baseActivity.permissionLauncher.launch(new Intent(baseActivity, PermissionActivity.class));
                                return;

                            }
                            return;

                        }
                        return;

                    }
                    if (crosshairToApply != null) {
                        MainActivity mainActivity = listFragment.mainActivity;
                        // Applies unless the overlay is already active and
                        // OverlayService.isRunning is true. With both true the click does nothing;
                        // with either false the crosshair is applied.
                        if (mainActivity != null && (!ActivityUtils.isOverlayActive(mainActivity) || !OverlayService.isRunning)) {
                            listFragment.mainActivity.applyCrosshair(crosshairToApply);

                        }
                    }
                }

                return;

            case 1:
                CrosshairFragment crosshairFragment = (CrosshairFragment) owner;
                ControlsHolder controlsHolder = (ControlsHolder) payload;
                // May be null: then the color and circle clicks skip onOptionClick but still post
                // the delayed task below.
                OptionClickListener optionClickListener = crosshairFragment.callback;
                CircleHolder circleHolder = (CircleHolder) controlsHolder.circleHolder;

                // btnPickColor maps to option 0 and the circle view to option 1.
                if (view.getId() == R.id.btnPickColor) {
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClick(0);
                    }

                } else if (view.getId() == ((CircleView) circleHolder.circleView).getId()) {
                    if (optionClickListener != null) {
                        optionClickListener.onOptionClick(1);
                    }

                } else if (view.getId() == crosshairFragment.sizeResetButton.getId()) {
                    // The reset buttons set their sliders to fixed values: size to 10, opacity to 1
                    // and rotation to 0.
                    crosshairFragment.sizeSlider.setValue(10.0f);

                } else if (view.getId() == crosshairFragment.opacityResetButton.getId()) {
                    crosshairFragment.opacitySlider.setValue(1.0f);

                } else if (view.getId() == crosshairFragment.rotationResetButton.getId()) {
                    crosshairFragment.rotationSlider.setValue(0.0f);

                }
                if (view.getId() == R.id.btnPickColor || view.getId() == ((CircleView) circleHolder.circleView).getId()) {
                    // After either option click, TaskDispatchRunnable is built with this fragment
                    // and argument 10 and runs 500 ms later on a Handler tied to the calling
                    // thread's looper.
                    new Handler().postDelayed(new TaskDispatchRunnable(crosshairFragment, 10), 500L);
                }
                return;

            case 2:
                AppSelectFragment appSelectFragment = (AppSelectFragment) ((AppListAdapter) owner).crosshairSettings;
                AppInfo appInfo = (AppInfo) payload;
                AppPresenter appPresenter = appSelectFragment.presenter;
                if (appPresenter != null) {
                    MainActivity mainActivity = (MainActivity) appPresenter.activity;
                    // The package name is stored on the activity before launchCrosshair runs, with
                    // false as its second argument.
                    mainActivity.launchPackageName = appInfo.getPackageName();
                    mainActivity.launchCrosshair((CustomCrosshair) appPresenter.crosshair, false);
                    Bundle bundle = new Bundle();
                    // The analytics bundle uses the app's display name as key and its package name
                    // as value.
                    bundle.putString(appInfo.getAppName(), appInfo.getPackageName());
                    mainActivity.analytics.logEvent("launch", bundle);
                }
                // The picker closes even when no presenter is set and nothing was launched.
                appSelectFragment.dismiss();
                return;

            default:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) owner;
                // A panel tagged Boolean.TRUE is the one already selected, so tapping it again
                // confirms: the stored color is delivered and the dialog closes. Any other tap
                // only selects.
                if (!(view.getTag() instanceof Boolean) || !((Boolean) view.getTag()).booleanValue()) {
                    colorPickerDialog.selectedColor = ((ColorPanelView) payload).getColor();
                    ColorAdapter colorAdapter = colorPickerDialog.presetAdapter;
                    // Setting -1 clears the preset list's selection, so only the shade just tapped
                    // appears chosen.
                    colorAdapter.selectedIndex = -1;
                    colorAdapter.notifyDataSetChanged();
                    int i = 0;
                    // Every shade panel gets its checkmark and tag reset, so only the tapped panel
                    // ends up with the checkmark and the TRUE tag.
                    while (i < colorPickerDialog.shadeContainer.getChildCount()) {
                        FrameLayout frameLayout = (FrameLayout) colorPickerDialog.shadeContainer.getChildAt(i);
                        ColorPanelView colorPanelView = (ColorPanelView) frameLayout.findViewById(R.id.color_panel);
                        ImageView imageView = (ImageView) frameLayout.findViewById(R.id.color_checkmark);
                        imageView.setImageResource(colorPanelView == view ? R.drawable.h10 : 0);
                        // The checkmark is tinted black on a selected
                        // light panel, meaning luma at least 0.65, or on any panel with alpha at
                        // most 165. Otherwise its own colors are kept.
                        if ((colorPanelView != view || ColorUtils.colorToY(colorPanelView.getColor()) < 0.65d) && Color.alpha(colorPanelView.getColor()) > 165) {
                            imageView.setColorFilter((ColorFilter) null);
                        } else {
                            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
                        }
                        colorPanelView.setTag(colorPanelView == view ? Boolean.TRUE : Boolean.FALSE);
                        i++;
                    }
                } else {
                    colorPickerDialog.onColorSelected(colorPickerDialog.selectedColor);
                    colorPickerDialog.dismiss();
                }
                return;

        }
    }
}
