/* Stand-in for androidx.core's HandlerCompat on API 28 and above: an asynchronous handler. */
package androidx.core.os;

import android.os.Handler;
import android.os.Looper;

public final class HandlerCompat {

    private HandlerCompat() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
