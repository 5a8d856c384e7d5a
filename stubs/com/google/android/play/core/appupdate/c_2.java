/*
 * Stand-in for Play Core's update listener registry: its logger (a) and the registered listeners (d). While it
 * has listeners, its receiver (StatusReceiver kind 4) hears the install status broadcasts and tells them.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.callbacks.StatusReceiver;
import app.main.ActivityHolder;

public class c_2 {
    public static final String ACTION_INSTALL_STATUS = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public final Logger a = new Logger();
    public final Set<ActivityHolder> d = new HashSet<>();
    private final Context context;
    private StatusReceiver receiver;

    public c_2(Context context) {
        this.context = context;
    }

    public synchronized void add(ActivityHolder listener) {
        d.add(listener);
        if (receiver == null) {
            receiver = new StatusReceiver(this, 4);
            context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_STATUS), Context.RECEIVER_EXPORTED);
        }
    }

    public synchronized void remove(ActivityHolder listener) {
        d.remove(listener);
        if (d.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static final class Logger {
        public void log(String format, Object... args) {
            Log.i("AppUpdateListenerRegistry", String.format(Locale.US, format, args));
        }
    }
}
