/*
 * Stand-in for a shrinker-merged class: the app's background-task base (p() starts it: B() before, o() on a
 * worker, A(result) after), a full-screen ad content callback (C() dismissed, y() shown), a kind base that keeps its
 * int, and static helpers (z: the reactive error hook, g: a precondition check, u: the overlay control panel's
 * window parameters).
 */
package androidx.appcompat.app;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import z3.core.widget.crosshair.service.OverlayService;

public class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** The worker that runs the tasks' background work, one task after another. */
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "a_2 worker");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Starts the task: B() now, on the main thread; o() on the worker (dispatch task 4), whose result comes
     * back to A() on the main thread.
     */
    public void p() {
        B();
        WORKER.execute(new dispatch.TaskDispatchRunnable(this, 4));
    }

    /** Runs on the main thread before the background work. */
    public void B() {
    }

    /** The background work; its result goes to A. */
    public Object o() {
        return null;
    }

    /** Runs on the main thread with the result of o(). */
    public void A(Object result) {
    }

    /** The ad's full-screen content was dismissed. */
    public void C() {
    }

    /** The ad's full-screen content was shown. */
    public void y() {
    }

    /** An error that a reactive stream could not deliver: reported, not swallowed. */
    public static void z(Throwable error) {
        error.printStackTrace();
    }

    public static void g(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** Fresh parameters for a small, draggable overlay window at the top left that takes no key focus. */
    public static WindowManager.LayoutParams u() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                OverlayService.WINDOW_TYPE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }
}
