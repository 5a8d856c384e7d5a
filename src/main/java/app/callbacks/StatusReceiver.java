/*
 * Receives broadcasts for several owners and sends each one to the branch chosen by kind. Overlay
 * status broadcasts with the action action_overlay_status drive three of the branches: the
 * settings editor enables or disables its panel controls, the crosshair fragment tints its preview
 * and reloads saved values, and the main activity reports a start, resets its start button, or
 * handles a failure. The other branches forward to an intent handler, call a night-mode manager's
 * onChange, or log an in-app update broadcast and notify registered activities. Since target is
 * cast inside each branch, a wrong pairing of kind and target throws ClassCastException only when
 * a broadcast arrives.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegateImpl;

import com.google.android.material.slider.Slider;
import com.google.android.play.core.install.InstallState;

import java.util.HashSet;

import app.broadcast.IntentHandler;
import app.crosshair.CrosshairFragment;
import app.crosshair.ui.DotSettingsPanel;
import app.crosshair.ui.OuterLinesPanel;
import app.crosshair.ui.InnerLinesPanel;
import app.crosshair.ui.RingPanel;
import app.crosshair.ui2.OutlineSettingsPanel;
import app.main.ActivityHolder;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.fragment.GenerateActivity;
import z3.core.widget.crosshair.service.OverlayService;

/**
 * Serves several owners. The kind picks the branch, and target must be of the type that branch
 * casts to: 0 GenerateActivity, 1 IntentHandler, 2 CrosshairFragment, 3 AutoNightModeManager, 4 AppUpdateListenerRegistry, and any other
 * kind MainActivity.
 */
public final class StatusReceiver extends BroadcastReceiver {
    /**
     * Fixed at construction; it selects the branch in onReceive for every broadcast this instance
     * receives.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can hold any of the owners; the branch named by kind casts
     * it.
     */
    public final Object target;

    public StatusReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean enabledControls;
        switch (kind) {
            /* Generate Activity Receiver */
            case 0:
                // This branch ignores a null intent and broadcasts with any other action.
                if (intent != null && "action_overlay_status"
                        .equals(intent.getAction())) {
                    // Status 0 (the overlay started) locks these controls; any other status, or
                    // none (read as 1), unlocks them.
                    enabledControls = intent.getIntExtra(
                            "overlay_status",
                            1
                    ) != 0;
                    // Each panel, and each control inside it, is null-checked and skipped when
                    // missing; the controls that do exist still follow the status.
                    GenerateActivity activity = (GenerateActivity) target;
                    InnerLinesPanel linesPanel = activity.innerLinesPanel;
                    if (linesPanel != null) {
                        ViewGroup lineGroup = linesPanel.innerLinesToggleGroup;
                        if (lineGroup != null) {
                            // Here and in the other panels, toggle groups must hold at least two
                            // children, because children 0 and 1 are read without a count check;
                            // only those two children are toggled.
                            lineGroup.getChildAt(0).setEnabled(enabledControls);
                            linesPanel.innerLinesToggleGroup.getChildAt(1).setEnabled(enabledControls);
                        }
                        Slider gapSlider = linesPanel.innerGapSlider;
                        if (gapSlider != null) {
                            gapSlider.setEnabled(enabledControls);
                        }
                        Slider thicknessSlider = linesPanel.innerThicknessSlider;
                        if (thicknessSlider != null) {
                            thicknessSlider.setEnabled(enabledControls);
                        }
                        Slider lengthSlider = linesPanel.innerLengthSlider;
                        if (lengthSlider != null) {
                            lengthSlider.setEnabled(enabledControls);
                        }
                        Slider opacitySlider = linesPanel.innerOpacitySlider;
                        if (opacitySlider != null) {
                            opacitySlider.setEnabled(enabledControls);
                        }
                        // The outline panel takes the flag through its own setControlsEnabled
                        // instead of control by control.
                        OutlineSettingsPanel outlineSettingsPanel = linesPanel.outlinePanel;
                        if (outlineSettingsPanel != null) {
                            outlineSettingsPanel.setControlsEnabled(enabledControls);
                        }
                    }
                    // In the dot panel only the two toggles change; the group's own enabled state
                    // is left alone.
                    DotSettingsPanel dotPanel = activity.dotSettingsPanel;
                    if (dotPanel != null) {
                        ViewGroup dotGroup = dotPanel.dotToggleGroup;
                        if (dotGroup != null) {
                            dotGroup.getChildAt(0).setEnabled(enabledControls);
                            dotPanel.dotToggleGroup.getChildAt(1).setEnabled(enabledControls);
                        }
                    }
                    // In the ring panel, the toggles, the three sliders and the type spinner all
                    // follow the status.
                    RingPanel viewsPanel = activity.settingsPanelViews;
                    if (viewsPanel != null) {
                        ViewGroup outlineGroup = viewsPanel.toggleGroup;
                        if (outlineGroup != null) {
                            outlineGroup.getChildAt(0).setEnabled(enabledControls);
                            viewsPanel.toggleGroup.getChildAt(1).setEnabled(enabledControls);
                        }
                        Slider thicknessSlider = viewsPanel.ringThicknessSlider;
                        if (thicknessSlider != null) {
                            thicknessSlider.setEnabled(enabledControls);
                        }
                        Slider opacitySlider = viewsPanel.ringOpacitySlider;
                        if (opacitySlider != null) {
                            opacitySlider.setEnabled(enabledControls);
                        }
                        Slider radiusSlider = viewsPanel.ringRadiusSlider;
                        if (radiusSlider != null) {
                            radiusSlider.setEnabled(enabledControls);
                        }
                        // The ring type selector is handled as a plain View, so only its enabled
                        // flag changes.
                        View typeSpinner = viewsPanel.ringTypeSpinner;
                        if (typeSpinner != null) {
                            typeSpinner.setEnabled(enabledControls);
                        }
                    }
                    OuterLinesPanel footerPanelViews = activity.footerPanelViews;
                    if (footerPanelViews != null) {
                        ViewGroup footerToggleGroup = footerPanelViews.toggleGroup;
                        if (footerToggleGroup != null) {
                            footerToggleGroup.getChildAt(0).setEnabled(enabledControls);
                            footerPanelViews.toggleGroup.getChildAt(1).setEnabled(enabledControls);
                            // Unlike the inner, dot and ring groups, this group's own enabled
                            // state is also set, after both of its children.
                            footerPanelViews.toggleGroup.setEnabled(enabledControls);
                        }
                        ViewGroup footerGroup = footerPanelViews.rotationToggleGroup;
                        // The secondary options are enabled only when the status allows it and
                        // isSecondaryEnabled() is true. footerSettings must be non-null whenever
                        // rotationToggleGroup or outerAnimSpeedSlider exists.
                        CrosshairSettings footerSettings = footerPanelViews.settings;
                        // With status 1 and isSecondaryEnabled() false, both rotation toggles,
                        // their group and the speed slider end up disabled even though the other
                        // controls are enabled.
                        if (footerGroup != null) {
                            footerGroup.getChildAt(0).setEnabled(
                                    enabledControls && footerSettings.isSecondaryEnabled());
                            footerPanelViews.rotationToggleGroup.getChildAt(1).setEnabled(
                                    enabledControls && footerSettings.isSecondaryEnabled());
                            footerPanelViews.rotationToggleGroup.setEnabled(
                                    enabledControls && footerSettings.isSecondaryEnabled());
                        }
                        Slider footerSlider = footerPanelViews.outerAnimSpeedSlider;
                        if (footerSlider != null) {
                            footerSlider.setEnabled(enabledControls && footerSettings.isSecondaryEnabled());
                        }
                        // Runs after the individual controls, so any control it also touches ends
                        // with the value it sets.
                        footerPanelViews.setControlsEnabled(enabledControls);
                    }
                }
                break;
            case 1:
                // Every non-null intent is forwarded whatever its action; any filtering is left to
                // the handler.
                if (intent != null) {
                    ((IntentHandler) target).onBroadcastReceive(intent);
                }
                break;
            case 2:
                /* Crosshair Fragment Receiver */
                if (intent != null && "action_overlay_status"
                        .equals(intent.getAction())) {
                    // Retrieve the status type
                    int overlayStatus = intent.getIntExtra(
                            "overlay_status",
                            1
                    );
                    // The fragment's preview view, sliders, settings and activity are used without
                    // null checks, so they must exist when a status arrives.
                    CrosshairFragment crosshairFragment =
                            ((CrosshairFragment) target);
                    // Status 0 tints the preview with the error colour and locks the controls;
                    // saved values are not reloaded.
                    if (overlayStatus == 0) {
                        crosshairFragment.crossHairView.setColorFilter(
                                crosshairFragment.activity.getColor(R.color.overlay_error_dark),
                                PorterDuff.Mode.SRC_IN
                        );
                        crosshairFragment.setControlsEnabled(false);
                    } else if (overlayStatus == 1) {
                        crosshairFragment.size = crosshairFragment.settings.prefs
                                .getInt(
                                        "crossHairSize",
                                        10
                                );
                        crosshairFragment.opacity = crosshairFragment.settings.prefs
                                .getFloat(
                                        "crossHairOpacity",
                                        1.0f
                                );
                        crosshairFragment.rotation = crosshairFragment.settings.prefs.getInt(
                                "crossHairRotation",
                                0
                        );
                        crosshairFragment.color = crosshairFragment.settings.prefs.getInt(
                                "crossHairColor",
                                Color.WHITE
                        );
                        crosshairFragment.crossHairView.setColorFilter(
                                crosshairFragment.color,
                                PorterDuff.Mode.SRC_IN
                        );
                        crosshairFragment.setControlsEnabled(true);
                        // Size is clamped only at the top: with valueTo 50, a saved size of 80
                        // puts the slider at 50 while crosshairFragment.size stays 80. Opacity and
                        // rotation are passed through unclamped.
                        crosshairFragment.sizeSlider.setValue(
                                (crosshairFragment.size >
                                        crosshairFragment.sizeSlider.getValueTo()) ?
                                        (int) crosshairFragment.sizeSlider.getValueTo() :
                                        crosshairFragment.size
                        );
                        crosshairFragment.opacitySlider.setValue(
                                crosshairFragment.opacity
                        );
                        crosshairFragment.rotationSlider.setValue(
                                crosshairFragment.rotation
                        );
                    }
                }
                break;
            case 3:
                ((AppCompatDelegateImpl.AutoNightModeManager) target).onChange();
                break;
            case 4:
                /* Listener Registry Receiver */
                com.google.android.play.core.appupdate.AppUpdateListenerRegistry registry =
                        (com.google.android.play.core.appupdate.AppUpdateListenerRegistry) target;
                // Broadcasts that name another package are only logged, and nothing is notified
                // for them. A missing package.name extra also lands here, because equals(null) is
                // false.
                if (!context.getPackageName().equals(intent.getStringExtra("package.name"))) {
                    registry.logger.log(
                            "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                            intent.getStringExtra("package.name")
                    );
                } else {
                    registry.logger.log("List of extras in received intent:");
                    // Logs every extra by key before the extras the install state is built from.
                    for (String key : intent.getExtras().keySet()) {
                        registry.logger.log(
                                "Key: %s; value: %s",
                                key,
                                intent.getExtras().get(key)
                        );
                    }
                    // install.status and error.code are logged again, with the same 0 defaults
                    // used to build the state.
                    registry.logger.log("List of extras in received intent needed by fromUpdateIntent:");
                    registry.logger.log(
                            "Key: %s; value: %s",
                            "install.status",
                            intent.getIntExtra("install.status", 0)
                    );
                    registry.logger.log(
                            "Key: %s; value: %s",
                            "error.code",
                            intent.getIntExtra("error.code", 0)
                    );
                    // Missing extras default to 0 for the status, the byte counts and the error
                    // code; the package name comes from the same extra checked above.
                    InstallState installState = new InstallState(
                            intent.getIntExtra("install.status", 0),
                            intent.getLongExtra("bytes.downloaded", 0L),
                            intent.getLongExtra("total.bytes.to.download", 0L),
                            intent.getIntExtra("error.code", 0),
                            intent.getStringExtra("package.name")
                    );
                    registry.logger.log("ListenerRegistryBroadcastReceiver.onReceive: %s", installState);
                    // The copy of the listener set is taken and walked under the registry's lock,
                    // so code in the loop that changes registry.listeners does not disturb the
                    // iteration. Equal entries collapse into one in the copy.
                    synchronized (registry) {
                        for (ActivityHolder activityHolder : new HashSet<>(registry.listeners)) {
                            MainActivity activity = activityHolder.activity;
                            int installStatus = installState.installStatus();
                            // The status is fixed for the whole loop, so either every holder whose
                            // activity has a controller gets showUpdateSnackbar(1) or none does;
                            // holders without a controller are skipped.
                            if (installStatus == 11 && activity.controller != null) {
                                activity.controller.showUpdateSnackbar(1);
                            }
                        }
                    }
                }
                break;
            /* Main Activity Receiver */
            default:
                // Only action_overlay_status broadcasts are handled here; a missing overlay_status
                // extra is read as 1, the reset case.
                if (intent != null && "action_overlay_status" .equals(intent.getAction()) ) {
                    // Retrieve the status type
                    int overlayStatus = intent.getIntExtra(
                            "overlay_status", 1
                    );
                    MainActivity activity = ((MainActivity) target);
                    // Handle given status type
                    switch (overlayStatus) {
                        case 0:
                            // The start is reported before the optional app launch below, so the
                            // message is shown even if the launch fails.
                            activity.showMessage(activity.getString(R.string.crosshair_started));
                            if (activity.dialogController != null && activity.dialogController.isShowing())
                                activity.dialogController.dismiss();

                            // The launch runs when the appLauncherEnabled preference is true (true
                            // if unset) and launchPackageName is non-empty. A null launch intent,
                            // or a start that throws, turns the launcher off through
                            // setLauncherEnabled; only the throwing case also shows a toast.
                            if (activity.settings.prefs.getBoolean("appLauncherEnabled", true)) {
                                String packageName = activity.launchPackageName;
                                if (packageName != null && !packageName.isEmpty()) {
                                    Intent launchIntent = activity.getPackageManager()
                                            .getLaunchIntentForPackage(activity.launchPackageName);
                                    if (launchIntent != null) {
                                        try {
                                            activity.startActivity(launchIntent);
                                        } catch (RuntimeException e) {
                                            Toast.makeText(activity, "Fail to Launch App",
                                                    Toast.LENGTH_SHORT).show();
                                            activity.setLauncherEnabled(activity.launcherToggle, false);
                                        }
                                    } else {
                                        activity.setLauncherEnabled(activity.launcherToggle, false);
                                    }
                                }
                            }
                            break;
                        // Status 1 returns the start button and the floating button to their idle
                        // look and clears isOverlayActive; it does not dismiss the dialog.
                        case 1:
                            String startLabel = activity.getString(R.string.start);
                            activity.isOverlayActive = false;
                            activity.startButton.setText(startLabel);
                            activity.startButton.setBackgroundTintList(
                                    ColorStateList.valueOf(activity.getColor(R.color.startButtonIdle))
                            );
                            activity.startButton.setRippleColor(ColorStateList.valueOf(Color.WHITE));
                            activity.startButton.setStrokeColor(
                                    ColorStateList.valueOf(activity.getColor(R.color.startButtonIdle))
                            );
                            // The floating button may be absent; when present, it is cast to
                            // ImageView so its icon can be swapped.
                            if (activity.fab != null) {
                                ((ImageView) activity.fab).setImageResource(R.drawable.ic_fab_play);
                                activity.fab.setBackgroundTintList(
                                        ColorStateList.valueOf(activity.getColor(R.color.startButtonIdle))
                                );
                            }
                            break;
                        // Status -1 closes the dialog, calls showUpdateSnackbar(3) when a
                        // controller exists, stops OverlayService and shows a failure toast. Any
                        // status other than 0, 1 and -1 matches no case and is ignored.
                        case -1:
                            if (activity.dialogController != null && activity.dialogController.isShowing())
                                activity.dialogController.dismiss();
                            if (activity.controller != null) {
                                activity.controller.showUpdateSnackbar(3);
                            }
                            // Stop the overlay service
                            activity.stopService(new Intent(activity, OverlayService.class));
                            // Display an error message
                            Toast.makeText(
                                    activity, "Custom Crosshair Failed to Start :(",
                                    Toast.LENGTH_SHORT
                            ).show();
                            break;
                    }
                }
                break;
        }
    }
}
