package app.overlay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Objects;

import z3.core.widget.crosshair.service.OverlayService;

/**
 * One class serves three registrations chosen by type. 0 repositions the overlay, 1 handles
 * control and dismiss actions, and any other value reacts to configuration changes. Arrow cases
 * never fall through.
 */
public final class OverlayReceiver extends BroadcastReceiver {

  public final int type;
  public final OverlayService service;

  public OverlayReceiver(OverlayService service, int type) {
    this.type = type;
    this.service = service;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    switch (this.type) {
      case 0 -> {
        var overlay = this.service.overlay;
        // Uses the orientation the service last stored, without re-reading the configuration.
        if (overlay != null) {
          overlay.updatePosition(this.service.orientation);
        }
      }

      case 1 -> {
        if (intent.getAction() != null) {
          if (Objects.equals(intent.getAction(), "show_controls")) {
            var overlay = this.service.overlay;
            if (overlay != null) {
              // A "show_controls" arriving while the panel is attached hides it, so the same
              // action toggles.
              if (overlay.controlView != null && overlay.overlayView != null && overlay.controlView.isAttachedToWindow()) {
                overlay.hideControls();
              } else if (overlay.overlayView != null && overlay.windowManagers[1] != null) {
                if (overlay.controlParams == null) {
                  overlay.controlParams = androidx.appcompat.app.a_2.u();
                }
                if (overlay.controlView == null) {
                  overlay.controlView = overlay.createView();
                }
                if (overlay.notification != null) {
                  overlay.notification.setVisible(true);
                }
              }
            }
          } else if (Objects.equals(intent.getAction(), "dismiss_crosshair")) {
            this.service.stopSelf();
            this.service.onDestroy();
          }
        }
      }

      default -> {
        if (Objects.equals(intent.getAction(), "android.intent.action.CONFIGURATION_CHANGED")) {
          // Orientation is re-read here. An undefined orientation leaves the position untouched.
          this.service.orientation = this.service.getResources().getConfiguration().orientation;
          if (this.service.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            var overlay = this.service.overlay;
            if (overlay != null) {
              overlay.updatePosition(Configuration.ORIENTATION_LANDSCAPE);
            }
          } else if (this.service.orientation == Configuration.ORIENTATION_PORTRAIT) {
            var overlay = this.service.overlay;
            if (overlay != null) {
              overlay.updatePosition(Configuration.ORIENTATION_PORTRAIT);
            }
          }
        }
      }
    }
  }
}
