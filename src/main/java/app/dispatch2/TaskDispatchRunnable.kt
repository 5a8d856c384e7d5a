/*
 * Runs one small job per call, picked by taskId, on whatever thread executes the Runnable. In each
 * job, target is the object acted on and argument is its input, and both are cast inside the
 * matching branch. No branch shares state with another, and the class keeps nothing between runs.
 * If a taskId is paired with the wrong target or argument type, the mismatch only shows up as a
 * ClassCastException when run() executes. Some branches read or write the Room database, one posts
 * results back to the main thread, and any taskId without its own branch finishes a JobScheduler
 * job.
 */
package app.dispatch2

import androidx.core.content.res.ResourcesCompat
import app.binding.BackgroundBinding
import com.google.firebase.components.LazySet
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.components.OptionalProvider
import com.google.firebase.inject.Provider
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import concurrency.ResultFuture
import concurrency.ThreadConfig
import app.common.CarouselBinding
import crashes.CrashController
import crashes.NonFatalRecorder
import events.EventDispatcher
import events.QueuedEvent
import perfmodel.TraceMetricBuilder
import reports.ReportDispatchQueue
import roomdb.TableChangeNotifier

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.StrictMode
import android.util.Log
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.viewpager2.adapter.d_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.UtcDates
import com.google.firebase.perf.metrics.AppStartTrace

import io.appmetrica.analytics.impl.B0_2
import io.appmetrica.analytics.impl.T_2
import io.appmetrica.analytics.impl.n0_2
import io.appmetrica.analytics.impl.q4_2
import io.appmetrica.analytics.impl.u0_2
import io.appmetrica.analytics.impl.xb
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import app.main.CloseAwareDialog
import app.main.CrosshairLoader

import app.billing.ui.BillingUiCallbacks
import app.ui.AppController
import app.ui.CrosshairStatement
import app.apps.AppListAdapter
import app.apps.AppViewHolder
import app.libversion.ControlsHolder
import crosshair.CrosshairResultCallback

import z3.core.widget.crosshair.activity.MainActivity
import z3.core.widget.crosshair.activity.base.BaseActivity
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl
import z3.core.widget.crosshair.db.room.model.CustomCrosshair
import z3.core.widget.crosshair.ui.carouselview.ui.widget.CarouselView
import z3.core.widget.crosshair.CrosshairSettings
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime

/**
 * Carries a job selector and two untyped operands in read-only properties, so posting the same
 * instance again repeats the same job on the same objects.
 */
class TaskDispatchRunnable(
    val taskId: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Every branch casts target and argument without checking, so the caller must match each id
     * with the types its branch expects. An exception thrown inside a branch leaves run() unless
     * that branch catches it, and only cases 6 and 12 catch anything.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                // Case 0 passes argument on to A of the target without looking at it.
                val task = target as androidx.appcompat.app.a_2
                task.A(argument)
            }
            1 -> {
                // Case 1 hands a loaded Typeface to a font callback; a null or non-Typeface
                // argument fails at the cast before the callback is reached.
                val callback = target as ResourcesCompat.FontCallback
                callback.onFontRetrieved(argument as Typeface)
            }
            2 -> {
                val callbacks = target as BillingUiCallbacks
                // Case 2 shows argument as a short toast over the billing callbacks' activity;
                // Toast.makeText needs a thread with a Looper, so this case must run on such a
                // thread.
                Toast.makeText(callbacks.activity, argument as String, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val provider = target as OptionalProvider
                val source = argument as Provider
                // A delegate other than EMPTY_PROVIDER means a source was already supplied, so a
                // second call throws before any field is changed.
                if (provider.delegate !== OptionalProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the provider's lock, the pending handler is read and cleared and the
                // delegate is set as one step, so code that reads these fields under the same lock
                // sees either the old pair or the new one, never a mix.
                val listener = synchronized(provider) {
                    val pending = provider.handler
                    provider.handler = null
                    provider.delegate = source
                    pending
                }
                // The captured handler is called after the lock is released and receives the same
                // source that has just become the delegate.
                listener!!.handle(source)
            }
            4 -> {
                val provider = target as LazySet
                val source = argument as Provider
                // Until actualSet exists, sources are queued in providers. After that, each source is
                // resolved at once with get(), while the lock is still held.
                synchronized(provider) {
                    if (provider.actualSet == null) {
                        provider.providers.add(source)
                    } else {
                        // get() runs while the LazySet's lock is held, so a slow provider holds up
                        // every other caller that synchronizes on the same set until it returns.
                        provider.actualSet!!.add(source.get())
                    }
                }
            }
            5 -> {
                val config = target as ThreadConfig
                // Case 5 applies the configured priority and optional StrictMode policy to the
                // current thread, then runs the wrapped Runnable. Neither setting is restored
                // afterwards, so both stay on the thread for whatever it runs next.
                android.os.Process.setThreadPriority(config.threadPriority)
                // A null threadPolicy leaves the thread's current StrictMode policy untouched.
                config.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            6 -> {
                val callable = target as Callable<*>
                val holder = argument as ControlsHolder
                // Case 6 connects a Callable to a future. Its return value, null included,
                // completes the future, and any Exception fails the future instead of leaving
                // run(). Errors are not caught and still propagate.
                val completer = holder.resultFuture as ResultFuture<Any?>
                try {
                    completer.complete(callable.call())
                } catch (e: Exception) {
                    completer.fail(e)
                }
            }
            7 -> {
                val binding = target as BackgroundBinding
                // Case 7 deletes rows through a pooled statement, using argument as the only bound
                // parameter.
                val controller = binding.controller as AppController
                val db = controller.first as CustomCrosshairRoomDatabase_Impl
                // This check runs before acquireStatement, so if it throws, no statement has been
                // taken from the pool.
                db.checkNotSuspended()
                val pool = controller.fourth as CrosshairStatement
                val stmt = pool.acquireStatement()
                // A null name binds SQL NULL at parameter 1; otherwise the string is bound there.
                val name = argument as String?
                if (name == null) {
                    stmt.bindNullAt(1)
                } else {
                    stmt.bindStringAt(1, name)
                }
                // The inner finally ends the transaction whether or not the delete threw, and the
                // outer finally returns the statement to the pool after that, on every path.
                // markTransactionSuccessful is reached only when executeDelete returns, so a
                // throwing delete makes finishTransaction roll the transaction back.
                try {
                    db.startTransaction()
                    try {
                        stmt.executeDelete()
                        db.markTransactionSuccessful()
                    } finally {
                        db.finishTransaction()
                    }
                } finally {
                    pool.releaseStatement(stmt)
                }
            }
            8 -> {
                val binding = target as BackgroundBinding
                val controller = binding.controller as AppController
                // Case 8 reads every row of custom_ch_table into CustomCrosshair objects on the
                // current thread, then hands the list to the main thread.
                val sql = "SELECT * FROM custom_ch_table"
                // The 0 is the bind-argument count, which fits a query with no placeholders.
                val query = RoomSQLiteQuery.acquire(sql, 0)
                val db = controller.first as CustomCrosshairRoomDatabase_Impl
                db.checkNotSuspended()
                // Both the cursor and the acquired query are released in the finally below, even
                // when a column lookup or a read throws.
                val cursor = db.runQuery(query, null)
                val list = try {
                    // Each column index is looked up once, before the loop. getColumnIndexOrThrow
                    // throws if a named column is missing, so a renamed or dropped column fails
                    // the whole load instead of reading the wrong column.
                    val nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name")
                    val bgIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bg")
                    val bitmapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bitmap")
                    val heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height")
                    val widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width")
                    val innerLinesEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLinesEnabled")
                    val innerLineTopEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineTopEnabled")
                    val innerLineBottomEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineBottomEnabled")
                    val innerLineLeftEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineLeftEnabled")
                    val innerLineRightEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineRightEnabled")
                    val innerLineLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineLength")
                    val innerLineThicknessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineThickness")
                    val innerLineGapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineGap")
                    val innerLineOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOpacity")
                    val innerLineColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineColor")
                    val innerLineOutlineEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineEnabled")
                    val innerLineOutlineTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineType")
                    val innerLineOutlineWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineWidth")
                    val innerLineOutlineGapWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineGapWidth")
                    val innerLineOutlineOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineOpacity")
                    val innerLineOutlineColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerLineOutlineColor")
                    val dotEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotEnabled")
                    val dotTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotType")
                    val dotSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotSize")
                    val dotLineWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotLineWidth")
                    val dotOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotOpacity")
                    val dotColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dotColor")
                    val ringEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringEnabled")
                    val ringTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringType")
                    val ringRadiusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringRadius")
                    val ringThicknessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringThickness")
                    val ringOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringOpacity")
                    val ringColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ringColor")
                    val outerLinesEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLinesEnabled")
                    val outerLineTopEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineTopEnabled")
                    val outerLineBottomEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineBottomEnabled")
                    val outerLineLeftEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineLeftEnabled")
                    val outerLineRightEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineRightEnabled")
                    val outerLinesLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLinesLength")
                    val outerLineThicknessIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineThickness")
                    val outerLineGapIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineGap")
                    val outerLineRotationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineRotation")
                    val outerLineOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOpacity")
                    val isOuterLinesRotationAniEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOuterLinesRotationAniEnabled")
                    val outerLinesRotationAniDirectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLinesRotationAniDirection")
                    val outerLinesRotationAniValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLinesRotationAniValue")
                    val outerLinesRotationAniSpeedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLinesRotationAniSpeed")
                    val outerLineColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineColor")
                    val outerLineOutlineEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineEnabled")
                    val outerLineOutlineTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineType")
                    val outerLineOutlineWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineWidth")
                    val outerLineOutlineGapWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineGapWidth")
                    val outerLineOutlineOpacityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineOpacity")
                    val outerLineOutlineColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerLineOutlineColor")
                    // The initial capacity equals the row count, so adding rows never grows the
                    // array; an empty table gives an empty list.
                    val result = ArrayList<CustomCrosshair>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val customCrosshair = CustomCrosshair()
                        // Text columns go through an isNull check so that SQL NULL stays null.
                        // Numeric columns use getInt or getFloat directly, which on Android
                        // cursors return 0 for NULL.
                        customCrosshair.name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        customCrosshair.bg = if (cursor.isNull(bgIndex)) null else cursor.getString(bgIndex)
                        customCrosshair.bitmap = if (cursor.isNull(bitmapIndex)) null else cursor.getString(bitmapIndex)
                        customCrosshair.height = cursor.getInt(heightIndex)
                        customCrosshair.width = cursor.getInt(widthIndex)
                        // Booleans are stored as integers, and any nonzero value reads as true: 1
                        // or 2 give true, 0 gives false.
                        customCrosshair.innerLinesEnabled = cursor.getInt(innerLinesEnabledIndex) != 0
                        customCrosshair.innerLineTopEnabled = cursor.getInt(innerLineTopEnabledIndex) != 0
                        customCrosshair.innerLineBottomEnabled = cursor.getInt(innerLineBottomEnabledIndex) != 0
                        customCrosshair.innerLineLeftEnabled = cursor.getInt(innerLineLeftEnabledIndex) != 0
                        customCrosshair.innerLineRightEnabled = cursor.getInt(innerLineRightEnabledIndex) != 0
                        customCrosshair.innerLineLength = cursor.getInt(innerLineLengthIndex)
                        customCrosshair.innerLineThickness = cursor.getInt(innerLineThicknessIndex)
                        customCrosshair.innerLineGap = cursor.getInt(innerLineGapIndex)
                        customCrosshair.innerLineOpacity = cursor.getInt(innerLineOpacityIndex)
                        customCrosshair.innerLineColor = cursor.getInt(innerLineColorIndex)
                        customCrosshair.innerLineOutlineEnabled = cursor.getInt(innerLineOutlineEnabledIndex) != 0
                        customCrosshair.innerLineOutlineType = if (cursor.isNull(innerLineOutlineTypeIndex)) null else cursor.getString(innerLineOutlineTypeIndex)
                        // This column is read with getFloat because the field is a float, while
                        // the surrounding sizes are ints; each getter has to match its field's
                        // type.
                        customCrosshair.innerLineOutlineWidth = cursor.getFloat(innerLineOutlineWidthIndex)
                        customCrosshair.innerLineOutlineGapWidth = cursor.getInt(innerLineOutlineGapWidthIndex)
                        customCrosshair.innerLineOutlineOpacity = cursor.getInt(innerLineOutlineOpacityIndex)
                        customCrosshair.innerLineOutlineColor = cursor.getInt(innerLineOutlineColorIndex)
                        customCrosshair.dotEnabled = cursor.getInt(dotEnabledIndex) != 0
                        customCrosshair.dotType = if (cursor.isNull(dotTypeIndex)) null else cursor.getString(dotTypeIndex)
                        customCrosshair.dotSize = cursor.getInt(dotSizeIndex)
                        customCrosshair.dotLineWidth = cursor.getInt(dotLineWidthIndex)
                        customCrosshair.dotOpacity = cursor.getInt(dotOpacityIndex)
                        customCrosshair.dotColor = cursor.getInt(dotColorIndex)
                        customCrosshair.ringEnabled = cursor.getInt(ringEnabledIndex) != 0
                        customCrosshair.ringType = if (cursor.isNull(ringTypeIndex)) null else cursor.getString(ringTypeIndex)
                        customCrosshair.ringRadius = cursor.getInt(ringRadiusIndex)
                        customCrosshair.ringThickness = cursor.getFloat(ringThicknessIndex)
                        customCrosshair.ringOpacity = cursor.getInt(ringOpacityIndex)
                        customCrosshair.ringColor = cursor.getInt(ringColorIndex)
                        customCrosshair.outerLinesEnabled = cursor.getInt(outerLinesEnabledIndex) != 0
                        customCrosshair.outerLineTopEnabled = cursor.getInt(outerLineTopEnabledIndex) != 0
                        customCrosshair.outerLineBottomEnabled = cursor.getInt(outerLineBottomEnabledIndex) != 0
                        customCrosshair.outerLineLeftEnabled = cursor.getInt(outerLineLeftEnabledIndex) != 0
                        customCrosshair.outerLineRightEnabled = cursor.getInt(outerLineRightEnabledIndex) != 0
                        customCrosshair.outerLinesLength = cursor.getInt(outerLinesLengthIndex)
                        customCrosshair.outerLineThickness = cursor.getInt(outerLineThicknessIndex)
                        customCrosshair.outerLineGap = cursor.getInt(outerLineGapIndex)
                        customCrosshair.outerLineRotation = cursor.getFloat(outerLineRotationIndex)
                        customCrosshair.outerLineOpacity = cursor.getInt(outerLineOpacityIndex)
                        customCrosshair.isOuterLinesRotationAniEnabled = cursor.getInt(isOuterLinesRotationAniEnabledIndex) != 0
                        customCrosshair.outerLinesRotationAniDirection = if (cursor.isNull(outerLinesRotationAniDirectionIndex)) null else cursor.getString(outerLinesRotationAniDirectionIndex)
                        customCrosshair.outerLinesRotationAniValue = cursor.getFloat(outerLinesRotationAniValueIndex)
                        customCrosshair.outerLinesRotationAniSpeed = cursor.getInt(outerLinesRotationAniSpeedIndex)
                        customCrosshair.outerLineColor = cursor.getInt(outerLineColorIndex)
                        customCrosshair.outerLineOutlineEnabled = cursor.getInt(outerLineOutlineEnabledIndex) != 0
                        customCrosshair.outerLineOutlineType = if (cursor.isNull(outerLineOutlineTypeIndex)) null else cursor.getString(outerLineOutlineTypeIndex)
                        customCrosshair.outerLineOutlineWidth = cursor.getFloat(outerLineOutlineWidthIndex)
                        customCrosshair.outerLineOutlineGapWidth = cursor.getInt(outerLineOutlineGapWidthIndex)
                        customCrosshair.outerLineOutlineOpacity = cursor.getInt(outerLineOutlineOpacityIndex)
                        customCrosshair.outerLineOutlineColor = cursor.getInt(outerLineOutlineColorIndex)
                        result.add(customCrosshair)
                    }
                    // The try block yields result, and the finally closes the cursor and releases
                    // the query before list is used.
                    result
                } finally {
                    cursor.close()
                    // release() gives the RoomSQLiteQuery back to Room's shared pool, so query
                    // must not be touched after this point.
                    query.release()
                }
                // The rows join the list on the main thread, where its adapter and empty text are told.
                val fragment = (argument as CrosshairResultCallback).fragment
                MainHandlerHolder.instance.handler.post {
                    // addAll appends to whatever crosshairs already holds, so entries from earlier
                    // loads stay in the list.
                    fragment.crosshairs.addAll(list)
                    fragment.adapter.notifyDataSetChanged()
                    // Visibility follows the combined list, not only the rows just read: the empty
                    // view shows only when both the table and the existing list are empty.
                    fragment.emptyView.visibility = if (fragment.crosshairs.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
                }
            }
            9 -> {
                val controller = target as CrashController
                // Case 9 sets the flag named by argument to false on the crash controller.
                controller.putFlag(argument as String, false)
            }
            10 -> {
                val recorder = target as NonFatalRecorder
                val controller = recorder.controller
                // The thread and the time are captured first, on the thread running this case, and
                // are reported with the event.
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                val crashHandler = controller.crashHandler
                // Nothing is recorded while a crash is being handled, and a missing crash handler
                // counts as not handling one.
                if (crashHandler == null || !crashHandler.isHandlingCrash.get()) {
                    // The timestamp is passed in whole seconds: for example, 12345678 ms becomes
                    // 12345.
                    val sessionTimestamp = timestamp / 1000L
                    val sessionId = controller.currentSessionId()
                    // With no open session, the exception is dropped after a warning is logged.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    } else {
                        val reporter = controller.sessionReporter
                        val logMessage = "Persisting non-fatal event for session $sessionId"
                        // The message string is built every time, but it is only logged when the
                        // tag allows VERBOSE.
                        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                            Log.v("FirebaseCrashlytics", logMessage, null)
                        }
                        // The exception, the thread, the session id, the fixed type "error", the
                        // seconds timestamp and false are passed to o on the reporter.
                        reporter.o(argument as Exception, thread, sessionId, "error", sessionTimestamp, false)
                    }
                }
            }
            11 -> {
                // Case 11 passes argument as a list to the holder's MetaDataStore, under the
                // holder's key.
                val holder = target as UserMetadata
                val reporter = holder.metaDataStore as MetaDataStore
                val key = holder.key as String
                reporter.update(key, argument as List<*>)
            }
            12 -> {
                val queue = target as ReportDispatchQueue
                // Any exception raised while building the context or starting the upload is
                // swallowed, so the latch below is always counted down and a thread waiting on it
                // is released whether or not the upload started.
                try {
                    val info = queue.transportInfo
                    // The stored transport context is copied with HIGHEST priority, and the copy
                    // is handed to the uploader with 1 as the second argument.
                    val context = (info.transportContext as TransportContext).withPriority(Priority.HIGHEST)
                    TransportRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // ignore
                }
                (argument as CountDownLatch).countDown()
            }
            13 -> {
                val adapter = target as AppListAdapter
                val holder = argument as AppViewHolder
                // adapterPosition is -1 (RecyclerView.NO_POSITION) once the holder is no longer
                // bound, so a stale event removes nothing.
                val position = holder.adapterPosition
                if (position != -1) {
                    // The item is removed and the adapter is told about that exact position, which
                    // keeps the list and the screen in step.
                    adapter.items.removeAt(position)
                    adapter.notifyItemRemoved(position)
                    val settings = CrosshairSettings.getInstance()
                    // The whole remaining list is serialized to JSON and saved under selectedApps
                    // with apply(), which writes in the background; removing the only item, for
                    // example, saves "[]".
                    val json = com.google.gson.Gson().toJson(adapter.items)
                    settings.editor.putString("selectedApps", json).apply()
                }
            }
            14 -> {
                // Case 14 runs one queued Runnable and then asks the executor for the next one.
                // The finally makes scheduleNext run even when the task throws, so one failing
                // task does not stall the queue, though the exception still leaves run().
                val executor = target as androidx.appcompat.app.SerialExecutor
                val listener = argument as Runnable
                try {
                    listener.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            15 -> {
                val formatWatcher = target as com.google.android.material.datepicker.DateFormatTextWatcher
                val layout = formatWatcher.textInputLayout
                val context = layout.getContext()
                // Three strings are read by resource id and joined with line breaks to form the
                // field's error text.
                val invalidText = context.getString(2131951936)
                // Spaces in the expected format become non-breaking spaces (U+00A0), so the format
                // text is not split across lines inside the error message.
                val useText = String.format(context.getString(2131951938), (argument as String).replace(' ', '\u00A0'))
                val exampleText = context.getString(2131951937)
                // Today's date in UTC, formatted with the watcher's own format, is the sample
                // shown in the third line.
                val date = Date(UtcDates.getTodayCalendar().getTimeInMillis())
                val example = formatWatcher.dateFormat.format(date).replace(' ', '\u00A0')
                layout.setError(invalidText + "\n" + useText + "\n" + String.format(exampleText, example))
                // The watcher's invalid-date handler is called only after the error text is set.
                formatWatcher.onInvalidDate()
            }
            16 -> {
                val observer = target as d_2
                val binding = observer.b as CarouselBinding
                val carousel = binding.carouselView as CarouselView
                val manager = carousel.carouselLayoutManager
                // The position is the offset's position rounded to the nearest whole number: 2.4
                // gives 2, and 2.5 gives 3 because Math.round rounds halves up.
                val position = Math.round(manager.positionForOffset(manager.scrollOffset))
                // When no item exists at that position, the observer stays registered and the
                // carousel keeps waiting for data.
                if (manager.hasItemAt(position)) {
                    // Unregistering the observer passed as argument means this selection runs at
                    // most once per registration; no item is selected while the carousel is
                    // scrolling.
                    carousel.getAdapter()!!.unregisterAdapterDataObserver(argument as d_2)
                    carousel.waitingForData = false
                    if (!carousel.isScrolling) carousel.selectItem(position)
                }
            }
            17 -> {
                // Cases 17 to 20 only pass target and argument on to a member of the target's
                // type; nothing else happens here.
                B0_2.a(target as B0_2, argument as PluginErrorDetails)
            }
            18 -> {
                val scope = target as n0_2
                scope.a(argument as q4_2)
            }
            19 -> {
                u0_2.a(target as u0_2, argument as Context)
            }
            20 -> {
                xb.a(target as xb, argument as T_2)
            }
            21 -> {
                val preference = target as DeviceCacheManager
                // Case 21 opens the SharedPreferences only once: a null context, or a sharedPref
                // that is already set, leaves everything unchanged.
                val context = argument as Context?
                if (preference.sharedPref == null && context != null) {
                    preference.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE)
                }
            }
            22 -> {
                val trace = target as AppStartTrace
                // The builder is built at run time, so the metric includes whatever was set on it
                // before this runnable ran; it is then logged with the FOREGROUND_BACKGROUND
                // state.
                val metric = (argument as TraceMetricBuilder).build()
                trace.transportManager.log(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }
            23 -> {
                val activity = target as MainActivity
                val callback = argument as CrosshairLoader
                // With an ad manager, a CloseAwareDialog wrapping the callback becomes its
                // listener in both branches: non-pro users see the ad, and pro users load at once.
                // Without a manager, any shown dialog is hidden and loading starts directly.
                if (activity.interstitialAdManager != null) {
                    val ad = activity.interstitialAdManager!!
                    ad.listener = CloseAwareDialog(activity, callback)
                    if (!activity.settings.isPro()) {
                        ad.show()
                    } else {
                        callback.load()
                    }
                } else {
                    activity.dialogController?.hide()
                    callback.load()
                }
            }
            24 -> {
                val activity = target as BaseActivity
                // Permission is checked when the result arrives, and the outcome picks
                // onAccessGranted or onAccessDenied, each called with 1.
                if (BaseActivity.hasOverlayPermission(activity)) {
                    // Cast only as a check: an argument of another type throws here.
                    argument as ActivityResult
                    activity.onAccessGranted(1)
                } else {
                    activity.onAccessDenied(1)
                }
            }
            25 -> {
                val notifier = target as TableChangeNotifier
                // Cast only as a check: an argument of another type throws here.
                argument as Array<String>
                val tracker = notifier.tracker
                // The map stays locked for the whole walk, so code that adds or removes observers
                // under the same lock waits until the walk ends.
                synchronized(tracker.observerMap) {
                    // Only walks the registered observers; none of them is notified here.
                    val iter = tracker.observerMap.iterator()
                    while (iter.hasNext()) {
                        iter.next()
                    }
                }
            }
            26 -> {
                val dispatcher = target as EventDispatcher
                val event = argument as QueuedEvent
                // The queued event is split into its source and payload before being handed to the
                // dispatcher.
                dispatcher.dispatch(event.source, event.payload)
            }
            else -> {
                // Any taskId without its own case, negatives included, finishes the given job with
                // wantsReschedule set to false, so the scheduler does not retry it.
                val scheduler = target as JobInfoSchedulerService
                val params = argument as JobParameters
                scheduler.jobFinished(params, false)
            }
        }
    }
}
