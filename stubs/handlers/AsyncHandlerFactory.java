/* Stand-in for androidx.core's HandlerCompat on API 28 and above: an asynchronous handler. */
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlerFactory {

    private AsyncHandlerFactory() {
    }

    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
