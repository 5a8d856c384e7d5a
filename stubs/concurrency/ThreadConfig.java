/* Stand-in for the components library's thread factory settings: priority and StrictMode policy of its threads. */
package concurrency;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
