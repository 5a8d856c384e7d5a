/*
 * Stand-in for Play Core's update listener registry: its logger and the registered listeners. While it
 * has listeners, its receiver (StatusReceiver kind 4) hears the install status broadcasts and tells them.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

import app.callbacks.StatusReceiver;
import app.logging.AppLogger;
import app.main.ActivityHolder;

public class AppUpdateListenerRegistry {
    public static final String ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public final AppLogger logger = new AppLogger("AppUpdateListenerRegistry");
    public final Set<ActivityHolder> listeners = new HashSet<>();
    private final Context context;
    private StatusReceiver receiver;

    public AppUpdateListenerRegistry(Context context) {
        this.context = context;
    }

    public synchronized void add(ActivityHolder listener) {
        listeners.add(listener);
        if (receiver == null) {
            receiver = new StatusReceiver(this, 4);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_STATUS), Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_STATUS));
            }
        }
    }

    public synchronized void remove(ActivityHolder listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /** The install status broadcast of this app's update. */
    static Intent statusIntent(int status, String packageName) {
        return new Intent(ACTION_INSTALL_STATUS).putExtra("install.status", status).putExtra("package.name", packageName);
    }
}
