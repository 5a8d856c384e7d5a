/*
 * Three unit tests for crash-handling and coroutine helpers. They check that disposing a
 * ScheduledTaskDisposable removes its delayed task from the handler, that
 * UncaughtExceptionDispatcher handles an exception under a forced API level of 27 without
 * throwing, and that SuspendContinuation resumes into its CoroutineOwner with its saved state.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.coroutine.CoroutineOwner
import app.coroutine.SuspendContinuation
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class CoroutineSupportTest {
    @Test
    fun disposingUnpostsTheDelayedTask() {
        val handler = Handler(Looper.getMainLooper())
        var ran = false
        val task = Runnable { ran = true }
        handler.postDelayed(task, 1000)
        ScheduledTaskDisposable(TaskHost(handler), task).dispose()
        // The clock advances 2 s, past the 1000 ms delay, so ran stays false only because dispose
        // removed the task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ran)
    }

    @Test
    fun preHandlerLookupOnApi27WithoutOneIsQuiet() {
        // This runtime's Thread has no getUncaughtExceptionPreHandler: the lookup fails and nothing is thrown.
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            check(Build.VERSION.SDK_INT == 27)
            UncaughtExceptionDispatcher().handleUncaught(IllegalStateException(), null)
        } finally {
            // Restoring SDK_INT in finally keeps later tests in this runtime from seeing the
            // forced value.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun resumedCallReentersItsOwnerWithTheSavedState() {
        var seen: SuspendContinuation? = null
        val owner = CoroutineOwner { continuation ->
            seen = continuation
            "${continuation.pendingValue}=${continuation.result}"
        }
        // With label 1 and pendingValue "key", invokeSuspend("value") must store "value" as result
        // before calling the owner, which returns "key=value".
        val call = SuspendContinuation(owner, null)
        call.label = 1
        call.pendingValue = "key"
        assertEquals("key=value", call.invokeSuspend("value"))
        assertSame(call, seen)
        // Negative with low 31 bits of 1 means the top bit was set on label 1, giving -2147483647.
        assertTrue(call.label < 0)
        assertEquals(1, call.label and Int.MAX_VALUE)
    }
}
