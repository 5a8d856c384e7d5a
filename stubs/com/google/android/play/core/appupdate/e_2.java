/*
 * Stand-in for Play Core's service request runnables (shrunk name): kind 2 runs the wrapped request on the
 * service's thread; kind 1, the complete-update request for the package in arg, installs the downloaded update:
 * it reports install status 4 (installed) and completes the request's task.
 */
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final TaskCompletionSource result;
    public final Object arg;
    public final int kind;

    public e_2(Object owner, TaskCompletionSource source, TaskCompletionSource result, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.result = result;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) arg).run();
        } else if (kind == 1) {
            Context context = ((AppUpdateService) owner).context;
            if (context != null) {
                context.sendBroadcast(AppUpdateListenerRegistry.statusIntent(4, (String) arg));
            }
            result.trySetResult(null);
        }
    }
}
