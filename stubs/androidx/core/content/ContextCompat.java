/*
 * Stand-in for androidx core's ContextCompat: getColor is the framework's themed colour lookup;
 * registerReceiver registers with the given export flag (used from API 33).
 */
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ContextCompat {
    public static final int RECEIVER_NOT_EXPORTED = Context.RECEIVER_NOT_EXPORTED;

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        context.registerReceiver(receiver, filter, flags);
    }
}
