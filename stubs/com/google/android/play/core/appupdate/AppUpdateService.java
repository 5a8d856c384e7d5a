/* Stand-in for Play Core's update service client: its bound service (none until a flow starts), its logger and the app's context. */
package com.google.android.play.core.appupdate;

import android.content.Context;

import app.logging.AppLogger;
import app.remote.RemoteServiceManager;

public class AppUpdateService {
    public static final AppLogger logger = new AppLogger("AppUpdateService");
    public RemoteServiceManager serviceManager;
    public Context context;
}
