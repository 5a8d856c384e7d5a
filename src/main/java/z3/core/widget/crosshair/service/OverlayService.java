/*
 * Runs the crosshair overlay as a foreground service. One start command builds everything in
 * order: it picks the image from the intent or from preferences, starts in the foreground with the
 * notification, builds a CrosshairOverlay around the window manager, adds the crosshair window,
 * places it, creates the overlay's own view, registers three receivers and then broadcasts the
 * status. The overlay field is what marks the service as shown: later start commands return at
 * once while it is set, and onDestroy clears it together with the receivers. The static isRunning
 * flag follows the same life cycle, for code outside the service.
 */
package z3.core.widget.crosshair.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.IBinder;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.common.DpConverter;
import app.overlay.CrosshairOverlay;
import app.overlay.OverlayReceiver;
import notification.AppItemBinding;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;

/**
 * Shows the crosshair over other apps, with its control panel, as a foreground service with a notification.
 * The intent may carry a crosshair image (EXTRA_IMAGE, Base64) and a layout mode (EXTRA_LAYOUT_MODE, 2 for a
 * saved custom crosshair); without them it shows the stored BASIC crosshair. It reports action_overlay_status:
 * 0 once shown, -1 when the windows can't be added, and 1 when it goes.
 */
public class OverlayService extends Service {
    public static final String EXTRA_IMAGE = "crosshair_image";
    public static final String EXTRA_LAYOUT_MODE = "layout_mode";
    /** Sent by whatever changes the stored position, to re-place the crosshair. */
    public static final String ACTION_POSITION = "action_overlay_position";
    /** The window type of the app's overlays: below API 26 an overlay is a phone window. */
    @SuppressWarnings("deprecation")
    public static final int WINDOW_TYPE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

    /**
     * Set only after the windows are added and the receivers registered, and cleared in onDestroy.
     */
    public static boolean isRunning;

    public CrosshairOverlay overlay;
    public int orientation;
    public ImageView crosshairView;
    /**
     * Holds every receiver added through register, so onDestroy unregisters exactly those.
     */
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // While an overlay exists, another start leaves the shown windows as they are and ignores
        // the new extras.
        if (overlay != null) {
            return START_NOT_STICKY;
        }
        CrosshairSettings settings = CrosshairSettings.getInstance();
        // A null intent gives the defaults: layout mode 1 and the stored image.
        int layoutMode = intent != null ? intent.getIntExtra(EXTRA_LAYOUT_MODE, 1) : 1;
        String image = intent != null ? intent.getStringExtra(EXTRA_IMAGE) : null;
        if (image == null) {
            // The image may still be null here; createCrosshairView then shows the bundled default
            // drawable.
            image = settings.preferences.getString("crossHairImg", null);
        }

        AppItemBinding notification = new AppItemBinding(this);
        // From API 34 on, startForeground is given the special-use foreground service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(AppItemBinding.NOTIFICATION_ID, notification.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(AppItemBinding.NOTIFICATION_ID, notification.build());
        }
        orientation = getResources().getConfiguration().orientation;
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlay = new CrosshairOverlay(this, layoutMode, this);
        // The overlay is given the same WindowManager in both of its slots.
        overlay.windowManagers = new WindowManager[] {windowManager, windowManager};
        overlay.notification = notification;
        overlay.overlayView = createCrosshairView(settings, image, layoutMode);
        // Mode 2 fills the screen; the other modes wrap the crosshair.
        int size = layoutMode == 2 ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable and not touchable, so keys and touches go through to the app underneath.
        overlay.overlayParams = new WindowManager.LayoutParams(size, size, WINDOW_TYPE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        try {
            // addView throws a RuntimeException subclass when the window can't be added; the steps
            // after it run only once the window exists.
            windowManager.addView(overlay.overlayView, overlay.overlayParams);
            overlay.updatePosition(orientation);
            overlay.createView();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // On failure -1 is reported, no receivers are registered and isRunning stays false.
            sendStatus(-1);
            return START_NOT_STICKY;
        }
        // Each OverlayReceiver is told by its kind which broadcasts it handles: 0 for position
        // changes, 1 for showing controls and dismissing, 2 for configuration changes.
        register(new OverlayReceiver(this, 0), new IntentFilter(ACTION_POSITION));
        IntentFilter actions = new IntentFilter("show_controls");
        actions.addAction("dismiss_crosshair");
        register(new OverlayReceiver(this, 1), actions);
        register(new OverlayReceiver(this, 2), new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
        isRunning = true;
        // Status 0 goes out only after the windows and receivers are all in place.
        sendStatus(0);
        return START_NOT_STICKY;
    }

    /** Removes the windows and the notification; also called directly on dismiss, so a second call does nothing. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        // Clearing the list lets a second onDestroy call skip unregistering.
        receivers.clear();
        // The null check and the reset to null mean the overlay is destroyed only once.
        if (overlay != null) {
            overlay.destroy(this);
            overlay = null;
        }
        crosshairView = null;
        isRunning = false;
    }

    /** The crosshair's side in pixels for a stored size: 14 per step, at least 40. */
    public static void applySize(ImageView crosshair, int size) {
        // A stored size of 10 gives 140 px; a size of 2 gives 28, which is raised to 40.
        int pixels = Math.max(40, size * 14);
        crosshair.setLayoutParams(new FrameLayout.LayoutParams(pixels, pixels, Gravity.CENTER));
    }

    private View createCrosshairView(CrosshairSettings settings, String image, int layoutMode) {
        FrameLayout root = new FrameLayout(this);
        crosshairView = new ImageView(this);
        Bitmap bitmap = null;
        if (image != null) {
            try {
                // Base64.decode throws IllegalArgumentException on bad input, and decodeByteArray
                // returns null for bytes it can't decode; either way bitmap stays null and the
                // default drawable is shown.
                byte[] bytes = Base64.decode(image, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) {
            crosshairView.setImageBitmap(bitmap);
        } else {
            crosshairView.setImageResource(R.drawable.crosshair_default);
        }
        // A saved custom crosshair keeps its own colours and size.
        if (layoutMode == 2) {
            // Mode 2 gets no colour filter, only the size stored for it.
            applySize(crosshairView, settings.preferences.getInt("crosshairProSize", 10));
        } else {
            // SRC_IN paints the stored colour over every visible pixel and keeps the image's
            // alpha, so the shape stays and only its colour changes.
            crosshairView.setColorFilter(settings.preferences.getInt("crossHairColor", Color.WHITE), PorterDuff.Mode.SRC_IN);
            applySize(crosshairView, settings.preferences.getInt("crossHairSize", 10));
        }
        // Opacity and rotation apply in both modes.
        crosshairView.setAlpha(settings.preferences.getFloat("crossHairOpacity", 1f));
        crosshairView.setRotation(settings.preferences.getInt("crossHairRotation", 0));
        root.addView(crosshairView);
        return root;
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        DpConverter.registerReceiver(this, receiver, filter);
        // Kept only after registering, so onDestroy never unregisters a receiver that was not
        // registered.
        receivers.add(receiver);
    }

    private void sendStatus(int status) {
        Intent intent = new Intent("action_overlay_status");
        // setPackage sends the status only to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("overlay_status", status);
        sendBroadcast(intent);
    }
}
