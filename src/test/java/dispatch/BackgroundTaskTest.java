/*
 * Robolectric tests that record, step by step, which thread ran each overridden callback of an a_2
 * subclass, and in what order the steps ran. The success test polls until three steps are
 * recorded. The failure test idles the main looper repeatedly until the worker's exception
 * surfaces there.
 */
package dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.waitUntil;

import android.os.Looper;

import androidx.appcompat.app.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The background-task helper: a_2.p() runs B() and A() on the main thread and o() on a worker (dispatch task 4). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

    /** Records which thread ran each step. */
    static final class RecordingTask extends a_2 {
        /**
         * steps and threads are appended together under the steps lock, so the same index in both
         * lists describes the same step.
         */
        final List<String> steps = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        final RuntimeException failure;
        /**
         * volatile so a value written on one thread is seen by the test thread that reads it.
         */
        volatile Object delivered;

        RecordingTask(RuntimeException failure) {
            super(9);
            this.failure = failure;
        }

        private void record(String step) {
            synchronized (steps) {
                steps.add(step);
                threads.add(Thread.currentThread());
            }
        }

        @Override
        public void B() {
            record("B");
        }

        @Override
        public Object o() {
            record("o");
            // A non-null failure makes o throw instead of returning, which exercises error
            // delivery.
            if (failure != null) {
                throw failure;
            }
            return "result";
        }

        @Override
        public void A(Object result) {
            record("A");
            delivered = result;
        }
    }

    @Test
    public void runsBeforeOnMainWorkOnWorkerAndResultOnMain() throws InterruptedException {
        RecordingTask task = new RecordingTask(null);
        Thread main = Looper.getMainLooper().getThread();

        task.p();
        // until the worker has posted back and the post has run
        waitUntil(() -> {
            // Reads the size under the same lock that record writes with.
            synchronized (task.steps) {
                return task.steps.size() >= 3;
            }
        });

        assertEquals(List.of("B", "o", "A"), task.steps);
        // The first and last steps ran on the main looper thread, and the middle one ran
        // elsewhere.
        assertSame(main, task.threads.get(0));
        assertNotSame(main, task.threads.get(1));
        assertSame(main, task.threads.get(2));
        assertEquals("result", task.delivered);
    }

    @Test
    public void failureInWorkIsRaisedOnMainAndNoResultIsDelivered() throws InterruptedException {
        RecordingTask task = new RecordingTask(new IllegalStateException("no data"));

        task.p();
        RuntimeException raised = null;
        // Polls up to 500 times with 10 ms sleeps, about five seconds; idle rethrows an exception
        // from a main-thread post, and catching it ends the loop.
        for (int i = 0; i < 500 && raised == null; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                raised = e;
            }
            Thread.sleep(10);
        }

        // The exception raised on main wraps the original failure as its cause, and A never ran.
        assertTrue(raised != null && raised.getCause() == task.failure);
        assertEquals(List.of("B", "o"), task.steps);
    }
}
