/* Stand-in for Play Core's AppUpdateInfo: the update availability (1 none, 2 available) and the flow's intent. */
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class AppUpdateInfo {
    int updateAvailability = 1;
    public PendingIntent updateIntent;

    public int updateAvailability() {
        return updateAvailability;
    }
}
