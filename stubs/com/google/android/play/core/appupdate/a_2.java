/* Stand-in for Play Core's AppUpdateInfo (shrunk name): the update availability (a; 1 none, 2 available) and the flow's intent (b). */
package com.google.android.play.core.appupdate;

import android.app.PendingIntent;

public class a_2 {
    public int a = 1;
    public PendingIntent b;
}
