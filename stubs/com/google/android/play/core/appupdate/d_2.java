/*
 * Stand-in for Play Core's AppUpdateManager (shrunk name): its context (c) and service client (a). There is no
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

public class d_2 {
    /** Set only by a test: the store offers an update. */
    public static boolean updateAvailable;
    public final Context c;
    public final i_2 a = new i_2();
    private final c_2 registry;

    public d_2(Context context) {
        this.c = context;
        this.a.context = context;
        this.registry = new c_2(context);
    }

    public Task<a_2> getAppUpdateInfo() {
        a_2 info = new a_2();
        if (updateAvailable) {
            info.a = 2;
            Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + c.getPackageName()));
            info.b = PendingIntent.getActivity(c, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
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
    public boolean a(a_2 info, Activity activity, k_2 options) {
        if (info.a != 2 || info.b == null) {
            return false;
        }
        a.a = new RemoteServiceManager();
        c.sendBroadcast(c_2.statusIntent(11, c.getPackageName()));
        return true;
    }
}
