/* Stand-in for Play Core's update listener registry: its logger (a) and the registered listeners (d), told by StatusReceiver kind 4. */
package com.google.android.play.core.appupdate;

import android.util.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.main.ActivityHolder;

public class c_2 {
    public final Logger a = new Logger();
    public final Set<ActivityHolder> d = new HashSet<>();

    public static final class Logger {
        public void log(String format, Object... args) {
            Log.i("AppUpdateListenerRegistry", String.format(Locale.US, format, args));
        }
    }
}
