/*
 * Stand-in for Crashlytics' crash report controller: no crash reports are kept or sent here, so sending the
 * cached reports finds none; the send task completes when asked.
 */
package crashreports;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class CrashReportController {
    public final Coordinator coordinator = new Coordinator();
    public final Workers workers = new Workers();
    public final TaskCompletionSource<Void> sendTaskSource = new TaskCompletionSource<>();

    public static void prepare(CrashReportController controller) {
    }

    public static class Coordinator {
        public void sendReports(Object settings, Executor executor) {
        }
    }

    public static class Workers {
        public final Executor executor = Executors.newSingleThreadExecutor();
    }
}
