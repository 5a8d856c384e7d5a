/* Stand-in for an analytics SDK internal started with a Context; with no service here it keeps the Context. */
package io.appmetrica.analytics.impl;

import android.content.Context;

public final class u0_2 {
    public Context context;

    public static void a(u0_2 starter, Context context) {
        starter.context = context;
    }
}
