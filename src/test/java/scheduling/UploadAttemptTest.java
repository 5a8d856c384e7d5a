/*
 * Tests one upload attempt of queued transport events against a real SQLite event store, with
 * retries scheduled through a Handler on Robolectric's paused main looper. Each test builds the
 * chain store → UploadRunner → HandlerScheduler. The runner is given Runnable::run as its
 * executor, so an attempt completes inside the upload call and its callback and retry can be
 * checked right after it. nextTaskDelay reads the retry delay as the time left until the main
 * looper's next posted task. The first test removes network access and the second breaks the
 * database path, and both check that the attempt still finishes and schedules a retry.
 */
package scheduling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import app.bridge.TaggedHolder;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.datatransport.runtime.time.WallTimeClock;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import transport.backend.EventsBackendFactory;

@RunWith(RobolectricTestRunner.class)
public class UploadAttemptTest {

    @Test
    public void offlineAttemptsCleanUpAndRetryWithBackoffUntilOnline() {
        // Wall-clock time is used both to stamp the inserted events and by the store and
        // scheduler, so event ages and delays all come from one clock.
        Context app = RuntimeEnvironment.getApplication();
        WallTimeClock clock = new WallTimeClock();
        TaggedHolder contextHolder = new TaggedHolder(0, true);
        contextHolder.target = app;
        // The store's schema manager comes from the factory, which is given the holder only after
        // its target is set to the application.
        SQLiteEventStore store = new SQLiteEventStore(
                (SchemaManager) new EventsBackendFactory(contextHolder).get(), clock);
        SQLiteDatabase db = store.getDatabase();
        ContentValues row = new ContentValues();
        row.put("backend_name", "cct");
        row.put("priority", Priority.DEFAULT.ordinal());
        // Events refer to a transport context by row id, so the context row must exist before any
        // event is inserted.
        long contextId = db.insert("transport_contexts", null, row);
        long fresh = insertEvent(db, contextId, clock.getTime());
        // This event is 1 ms older than the store's maximum age, so a cleanup pass must delete it
        // while the fresh event stays.
        insertEvent(db, contextId, clock.getTime() - SQLiteEventStore.MAX_AGE_MS - 1);

        HashMap<Priority, DelayConfig> values = new HashMap<>();
        // Only DEFAULT priority gets a delay setting, which matches the priority of the context
        // under test.
        values.put(Priority.DEFAULT, new DelayConfig(1000, 60_000));
        HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                new SchedulerConfig(clock, values));
        // Runnable::run as the executor runs each submitted task at once on the calling thread, so
        // upload returns only after the attempt is over.
        UploadRunner uploader = new UploadRunner(app, store, scheduler, store, Runnable::run);
        // The scheduler and the uploader need each other, so the link back is set after both
        // exist.
        scheduler.uploader = uploader;
        TransportContext context = new TransportContext("cct", Priority.DEFAULT);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The original network info is kept so that it can be restored later in the test.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the uploader.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AtomicInteger finished = new AtomicInteger();
        uploader.upload(context, 1, finished::incrementAndGet);

        // The completion callback runs once even though nothing could be sent.
        assertEquals(1, finished.get());
        // The expired event is gone while offline, so cleanup does not wait for a network.
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        assertEquals(4000, nextTaskDelay());
        // Advancing the paused looper by 4000 ms runs the retry, which fails again offline and
        // posts the next one.
        ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The second delay is longer than the first, so the delay grows from one failed retry to
        // the next.
        assertEquals(10905, nextTaskDelay());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Back online, the attempt returns the ids of the events it sent, and only the fresh event
        // is left to send.
        assertEquals(List.of(fresh), uploader.upload(context, 3));
        // No context row has HIGHEST priority, so this context has no events and the result is an
        // empty list.
        assertEquals(List.of(), uploader.upload(new TransportContext("cct", Priority.HIGHEST), 1));
    }

    @Test
    public void anAttemptThatCannotOpenTheStoreIsRetriedAndStillFinishes() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        WallTimeClock clock = new WallTimeClock();
        // A plain file is created where the database directory would be, so the store cannot open
        // its database file beneath it.
        File notADirectory = new File(app.getCacheDir(), "file");
        notADirectory.createNewFile();
        SQLiteEventStore store = new SQLiteEventStore(new SchemaManager(app,
                new File(notADirectory, "events.db").getPath(), SchemaManager.schemaVersion), clock);
        HashMap<Priority, DelayConfig> values = new HashMap<>();
        values.put(Priority.DEFAULT, new DelayConfig(1000, 60_000));
        HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()),
                new SchedulerConfig(clock, values));
        UploadRunner uploader = new UploadRunner(app, store, scheduler, store, Runnable::run);
        AtomicInteger finished = new AtomicInteger();
        // Unlike the first test, the scheduler's uploader is never set here, and the attempt still
        // has to finish on its own.
        uploader.upload(new TransportContext("cct", Priority.DEFAULT), 1, finished::incrementAndGet);
        // The callback still runs once when the store fails to open.
        assertEquals(1, finished.get());
        // The failed attempt posts a retry with the same first delay as an offline attempt.
        assertEquals(4000, nextTaskDelay());
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 if the row could not be inserted.
     */
    static long insertEvent(SQLiteDatabase db, long contextId, long time) {
        ContentValues event = new ContentValues();
        event.put("context_id", contextId);
        event.put("timestamp_ms", time);
        return db.insert("events", null, event);
    }

    /**
     * The paused looper reports when its next task is due in uptime, so subtracting the current
     * uptime gives the delay still to run, in ms.
     */
    static long nextTaskDelay() {
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        return next.toMillis() - SystemClock.uptimeMillis();
    }
}
