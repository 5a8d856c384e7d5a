package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import z3.core.widget.crosshair.service.OverlayService;

/**
 * The app's helpers for screens. resolve() takes a part of an ad unit id as stored and hands it on as it is;
 * isOverlayActive() tells whether the crosshair overlay's service runs; ads are asked for when isOnline() or, in a
 * debuggable build, isDebug().
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static String resolve(String part) {
        return part;
    }

    /** Whether the active network reaches the internet. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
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
