/* Stand-in for Play Core's in-app update service: keeps its context; no store is reached. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class j_2 {
    public final Context context;

    public j_2(Context context) {
        this.context = context;
    }
}
