/*
 * Stand-in for Play Core's AppUpdateManager: its context and service client (updateService). There is no
 * store here: no update is available unless a test sets updateAvailable. A started flow binds the update
 * service and reports the update downloaded (install status 11) to the registered listeners.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.main.ActivityHolder;
import app.remote.RemoteServiceManager;

public class AppUpdateManager {
    /** Set only by a test: the store offers an update. */
    public static boolean updateAvailable;
    public final Context context;
    public final AppUpdateService updateService = new AppUpdateService();
    private final AppUpdateListenerRegistry registry;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.updateService.context = context;
        this.registry = new AppUpdateListenerRegistry(context);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        AppUpdateInfo info = new AppUpdateInfo();
        if (updateAvailable) {
            info.updateAvailability = 2;
            Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
            info.updateIntent = PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
        }
        return Tasks.forResult(info);
    }

    public void registerListener(ActivityHolder listener) {
        registry.add(listener);
    }

    public void unregisterListener(ActivityHolder listener) {
        registry.remove(listener);
    }

    /** Starts the update flow of the info; false when the info offers no update. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        if (info.updateAvailability != 2 || info.updateIntent == null) {
            return false;
        }
        updateService.serviceManager = new RemoteServiceManager();
        context.sendBroadcast(AppUpdateListenerRegistry.statusIntent(11, context.getPackageName()));
        return true;
    }
}
