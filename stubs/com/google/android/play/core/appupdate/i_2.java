/* Stand-in for Play Core's update service client (shrunk name): its bound service (a; none here) and its logger (e). */
package com.google.android.play.core.appupdate;

import app.logging.AppLogger;
import app.remote.RemoteServiceManager;

public class i_2 {
    public static final AppLogger e = new AppLogger("AppUpdateService");
    public RemoteServiceManager a;
}
