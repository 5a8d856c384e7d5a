/*
 * Stand-in for Play Core's AppUpdateManager (shrunk name): its context (c) and service client (a). There is
 * no store here, so no update is ever available and no update flow starts.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

public class d_2 {
    public final Context c;
    public final i_2 a = new i_2();

    public d_2(Context context) {
        this.c = context;
    }

    /** Starts the update flow of the info; false when the info offers no update. */
    public boolean a(a_2 info, Activity activity, k_2 options) {
        return info.a == 2 && info.b != null;
    }
}
