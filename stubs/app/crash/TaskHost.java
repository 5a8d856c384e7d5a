/*
 * Stand-in for kotlinx-coroutines-android's Handler dispatcher: the Handler its blocks are posted to.
 */
package app.crash;

import android.os.Handler;

public final class TaskHost {
    public final Handler handler;

    public TaskHost(Handler handler) {
        this.handler = handler;
    }
}
