/* Stand-in for Play Core's bound-service connection (shrunk name): the handler its requests run on. */
package app.remote;

import android.os.Handler;
import android.os.Looper;

public class RemoteServiceManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
