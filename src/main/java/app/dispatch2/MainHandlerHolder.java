package app.dispatch2;

import android.os.Handler;
import android.os.Looper;

/** The background-task helper's one handler on the main thread, where results and errors are delivered. */
public final class MainHandlerHolder {
    public static final MainHandlerHolder instance = new MainHandlerHolder();

    public final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }
}
