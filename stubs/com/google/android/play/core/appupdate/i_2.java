/* Stand-in for Play Core's update service client (shrunk name): its bound service (a; none until a flow starts), its logger (e) and the app's context. */
package com.google.android.play.core.appupdate;

import android.content.Context;

import app.logging.AppLogger;
import app.remote.RemoteServiceManager;

public class i_2 {
    public static final AppLogger e = new AppLogger("AppUpdateService");
    public RemoteServiceManager a;
    public Context context;
}
