/*
 * Stand-in for a shrinker-merged class: TSnackbar's manager (getInstance(): shows one snackbar at a time,
 * the next one after the current is dismissed, and dismisses a timed one when its time is up) and an HTTP
 * request builder (kind 12: url(), build()).
 */
package shared;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import okhttp3.Request;
import snackbar.SnackbarCallback;
import snackbar.SnackbarRecord;

public final class SharedManager {
    private static SharedManager instance;

    public final Object lock = new Object();
    public final Handler handler;
    public SnackbarRecord current;
    public SnackbarRecord next;
    public final int kind;
    private String url;

    public SharedManager(int kind) {
        this.kind = kind;
        this.handler = null;
    }

    private SharedManager() {
        this.kind = 0;
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            SnackbarRecord record = (SnackbarRecord) message.obj;
            synchronized (lock) {
                if (record == current || record == next) {
                    cancelRecord(record, 2);
                }
            }
            return true;
        });
    }

    public static synchronized SharedManager getInstance() {
        if (instance == null) {
            instance = new SharedManager();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return current != null && current.callback.get() == callback;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record.duration == -2) {
            return;
        }
        int millis = record.duration > 0 ? record.duration : record.duration == -1 ? 1500 : 2750;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis);
    }

    /** Dismisses the record's snackbar with the event; false when the snackbar is gone. */
    public static boolean cancelRecord(SnackbarRecord record, int event) {
        SnackbarCallback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        getInstance().handler.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void showNext() {
        if (next == null) {
            return;
        }
        current = next;
        next = null;
        SnackbarCallback callback = current.callback.get();
        if (callback != null) {
            callback.show();
        } else {
            current = null;
        }
    }

    public void onShown(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    public void onDismissed(SnackbarCallback callback) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                current = null;
                showNext();
            }
        }
    }

    public void dismiss(SnackbarCallback callback, int event) {
        synchronized (lock) {
            if (isCurrent(callback)) {
                cancelRecord(current, event);
            } else if (next != null && next.callback.get() == callback) {
                // A waiting snackbar is dropped here without its dismiss callback, unlike the
                // design library's manager, which dismisses it with the event.
                next = null;
            }
        }
    }

    public SharedManager url(String url) {
        // The string is kept as given; OkHttp's builder parses it and throws on an invalid URL.
        this.url = url;
        return this;
    }

    public Request build() {
        return new Request(url);
    }
}
