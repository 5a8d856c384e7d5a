package app.util;

import android.app.ActivityManager;
import android.content.Context;

import z3.core.widget.crosshair.service.OverlayService;

/**
 * The app's helpers for screens. resolve() takes a part of an ad unit id as stored and hands it on as it is;
 * isOverlayActive() tells whether the crosshair overlay's service runs.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static String resolve(String part) {
        return part;
    }

    @SuppressWarnings("deprecation")
    public static boolean isOverlayActive(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OverlayService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
