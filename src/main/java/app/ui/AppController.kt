/*
 * Packs many unrelated jobs into one object: each constructor fills the four untyped slots with
 * different things, and each method casts the slots to the types it expects. A method called on an
 * instance from an unsuited constructor fails at its first cast. Instances from kind 12 schedule
 * HTTP calls: promoteWaitingCalls moves calls from the waiting deque into the running one within
 * fixed limits, and releaseCall and finishCall free a slot and promote again, all under the
 * object's own lock. Kind 3 serves loadImage, and the context-and-container constructor serves
 * showUpdateSnackbar. The activity constructor and initBilling talk to a billing client, and the
 * four-argument form backs bind, applyOptionValue, the view factory registry and the event
 * channel.
 */
package app.ui

import app.widget.ui.ClickHandler as ActionClickListener
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.PictureDrawable
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import billingparams.BillingRequest
import billingsetup.BillingClientBuilder
import binding.ValueUpdater
import android.util.ArrayMap as CompactMap
import android.util.LongSparseArray as CompactArray
import app.graphics.ColorUtils as ColorTools
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import connection.BillingConnectionListener
import errors.ErrorCollector
import events.Event
import events.EventWorker
import expression.ExpressionResolver
import inject.BillingResponder as ProviderFactory
import fontmeta.MetadataTable
import httputil.HttpUtil
import httputil.NamedThreadFactory
import imageloading.DownloadCallback
import imageloading.ImageLoader
import imageloading.LoadReference
import images.BytesLoadReference
import images.EmptyLoadReference
import images.ImageLoadTask
import images.ImageProcessor
import inject.BillingResponder as ValueProvider
import f7.BillingViewContract as IssueInformer
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashMap
import java.util.NoSuchElementException
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import listeners.ConnectionStateListener
import listeners.PurchaseUpdateListener
import model.IndexedCallback
import model.SelectModel
import model.SelectOption
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import pool.PoolChannel
import pool.ViewCreator
import viewpool.FactoryDescriptor as ViewFactory
import viewpool.ViewFactoryRegistry as ViewPool
import profiling.PoolProfiler
import query.QueryBuilder
import scheduling.HandlerScheduler as WorkScheduler
import scheduling.WorkSetup
import app.sequence.FilterSequence as FilteredSequence
import app.sequence.FilteringIterator as FilteredIterator
import app.sequence.IterableSequence
import settings.BillingOption
import shared.SharedManager
import snackbar.SnackbarActionListener
import snackbar.SnackbarCallback
import snackbar.SnackbarRecord
import z3.core.widget.crosshair.tsnackbar.TSnackBar as TopSnackbar
import app.snackbar.SnackbarConfig as UpdateCallback
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import tracking.DrawableCache
import tracking.OptionValueFilter
import tracking.ReleaseObserver
import tracking.TrackedView
import variable.VariableCallbacks
import widget.SelectView
import z3.core.widget.crosshair.R
import z3.core.widget.crosshair.db.room.CustomCrosshairRoomDatabase_Impl
import z3.core.widget.crosshair.tsnackbar.TSnackBar.SnackbarLayout
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*

// Shared holder whose four slots are used differently depending on the constructor that built it.
class AppController : ImageLoader, VariableCallbacks, ViewPool, ProviderFactory {
    // Depending on the constructor, holds the HTTP client, context, lookup map, billing client,
    // database, option model, metadata list or the executor that promoteWaitingCalls creates
    // lazily; promoteWaitingCalls and initBilling overwrite it after construction.
    @JvmField
    var first: Any? = null

    // Holds the waiting call deque for kind 12 and the coroutine scope for kind 3; other methods
    // read it as the snackbar container, SelectView, per-owner view map or profiler.
    @JvmField
    var second: Any? = null

    // For kind 12 this is the deque of running async calls that promoteWaitingCalls fills and
    // releaseCall empties; addLifecycleCallback uses it only as its lock object.
    @JvmField
    var third: Any? = null

    // showUpdateSnackbar stores the last snackbar it built here and reads it back on every call;
    // other roles use it as a factory map, event counter, drawable cache, observer or typeface.
    @JvmField
    var fourth: Any? = null

    // Chooses the slot contents by kind: 3 and 12 each get the objects their methods need, and any
    // other value, zero and negatives included, gets four empty maps and sparse arrays.
    constructor(kind: Int) {
        when (kind) {
            3 -> {
                // loadImage casts first to this client, second to the scope it launches on and
                // fourth to the drawable cache; the scope runs on the main dispatcher.
                this.first = OkHttpClient(OkHttpClient.Builder())
                this.second = CoroutineScope(Job() + Dispatchers.Main)
                this.third = ImageProcessor()
                this.fourth = DrawableCache(2)
            }
            12 -> {
                // first stays null here; promoteWaitingCalls creates the executor on first use, so
                // no threads exist until a call is promoted.
                this.second = ArrayDeque<RealCall.AsyncCall>()
                this.third = ArrayDeque<RealCall.AsyncCall>()
                this.fourth = ArrayDeque<RealCall>()
            }
            else -> {
                this.first = CompactMap<Any?, Any?>()
                this.second = SparseArray<Any?>()
                this.third = CompactArray<Any?>()
                this.fourth = CompactMap<Any?, Any?>()
            }
        }
    }

    // Feeds showUpdateSnackbar, where the context supplies colors and strings and the container
    // hosts each snackbar; fourth starts null, so a call with an unknown state before any known
    // one shows nothing.
    constructor(context: Context, container: ViewGroup, callback: UpdateCallback?) {
        this.first = context
        this.second = container
        this.third = callback
    }

    // Builds a lookup from the metadata list: second gets two chars per entry, and each entry's
    // rasterizer is put into the node held in third.
    constructor(typeface: Typeface, metadataList: MetadataTable) {
        this.fourth = typeface
        this.first = metadataList
        this.third = androidx.emoji2.text.MetadataRepo.Node(1024)
        val listOffset = metadataList.fieldOffset(6)
        val listSize: Int
        // A zero offset means the field is absent, so the list counts as empty and the char array
        // is zero-sized.
        if (listOffset != 0) {
            val listStart = listOffset + metadataList.position
            // The int stored at the field is relative to its own position and leads to the vector,
            // whose first int is its length; for example, position 100 and field offset 8 give
            // listStart 108, and a stored 20 puts the length at byte 128.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(listStart) + listStart
            listSize = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            listSize = 0
        }
        // Two chars per entry leave room for a surrogate pair; with 3 entries this is 6 chars, and
        // entry 2 starts at index 4.
        this.second = CharArray(listSize * 2)
        // This reads the same field again, so count matches listSize and the loop below stays
        // within the char array.
        val countOffset = metadataList.fieldOffset(6)
        val count: Int
        if (countOffset != 0) {
            val countStart = countOffset + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(countStart) + countStart
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        for (index in 0 until count) {
            val rasterizer = androidx.emoji2.text.TypefaceEmojiRasterizer(this, index)
            val item = rasterizer.metadataItem
            val idOffset = item.fieldOffset(4)
            // A missing id field gives code point 0.
            val codepoint = if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0
            val charIndex = index * 2
            // A code point below 0x10000 fills only the first of its two chars and leaves the
            // second as zero; a larger one fills both with a surrogate pair, and an invalid one
            // makes toChars throw.
            Character.toChars(codepoint, this.second as CharArray, charIndex)
            // Checks that the entry has at least one code point; with zero, end below would be -1.
            androidx.appcompat.app.a_2.g("invalid metadata codepoint length", rasterizer.codepointsLength > 0)
            val end = rasterizer.codepointsLength - 1
            (this.third as androidx.emoji2.text.MetadataRepo.Node).put(rasterizer, 0, end)
        }
    }

    // Stores the informer and activity first; the purchase listener gets this, the informer and
    // the activity, and the connection listener gets this, the informer and the flag.
    constructor(activity: AppCompatActivity, issueInformer: IssueInformer, flag: Boolean) {
        this.fourth = null
        this.second = issueInformer
        this.third = activity
        val builder = BillingClientBuilder(activity)
        builder.listener = PurchaseUpdateListener(this, issueInformer, activity)

        builder.option = BillingOption(19)

        // first holds the client before g receives the connection listener.
        val client = builder.build()
        this.first = client

        client.g(BillingConnectionListener(this, issueInformer, flag))
    }

    // Assigns the slots in argument order; bind uses this to hold its four views.
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    // Keeps the database in first, the adapter built with 0 in second, and the statements built
    // with 0 and 1 in third and fourth.
    constructor(db: CustomCrosshairRoomDatabase_Impl) {
        this.first = db
        this.second = CrosshairEntityAdapter(db, 0)
        CrosshairEntityAdapter(db, 1)
        this.third = CrosshairStatement(db, 0)
        this.fourth = CrosshairStatement(db, 1)
        CrosshairStatement(db, 2)
    }

    // Leaves all four slots null.
    constructor()

    companion object {
        // Looks up the four child views in order and returns them as first to fourth. missingId is
        // advanced before each lookup so the exception names the first view not found; if
        // increaseOffset is absent, its name is reported even though decreaseOffset was found.
        @JvmStatic
        fun bind(view: View): AppController {
            var missingId = R.id.decreaseOffset
            val decreaseOffset = com.google.android.play.core.appupdate.b_2.q(view, R.id.decreaseOffset) as ImageView?
            if (decreaseOffset != null) {
                missingId = R.id.increaseOffset
                val increaseOffset = com.google.android.play.core.appupdate.b_2.q(view, R.id.increaseOffset) as ImageView?
                if (increaseOffset != null) {
                    missingId = R.id.resetCrosshair
                    val resetCrosshair = com.google.android.play.core.appupdate.b_2.q(view, R.id.resetCrosshair) as ImageView?
                    if (resetCrosshair != null) {
                        missingId = R.id.tvOffsetCount
                        val offsetCount = com.google.android.play.core.appupdate.b_2.q(view, R.id.tvOffsetCount) as TextView?
                        if (offsetCount != null) {
                            // The root view must be a LinearLayout.
                            view as LinearLayout
                            // The cast throws ClassCastException for any other root type, before
                            // an instance is built.
                            return AppController(decreaseOffset, increaseOffset, resetCrosshair, offsetCount)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            // Reached only when a lookup returned null; resolving the name needs the id to exist
            // in the view's resources.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    // Shows the text of the option whose value matches o, which must be a String. first is the
    // model, second the view, third collects errors and fourth resolves expressions.
    override fun applyOptionValue(o: Any?) {
        val value = o as String
        val options: Sequence<*> = IterableSequence((this.first as SelectModel).options as Iterable<*>, 3)
        val resolver = this.fourth as ExpressionResolver

        val filter = OptionValueFilter(resolver, value)
        val filtered = FilteredSequence(
            options,
            true,
            filter
        )
        val iterator = FilteredIterator(filtered)
        // hasNext is asked twice: here for any match and, after next, again to detect a second
        // match.
        val hasNext = iterator.hasNext()
        val errorCollector = this.third as ErrorCollector
        val text: CharSequence

        // No match records one error, notifies the collector and sets the view's text to empty.
        if (!hasNext) {
            val error = Throwable("No option found with value = \"" + value + '"')
            errorCollector.errors.add(error)
            errorCollector.notifyChanged()
            text = ""
        } else {
            val option = iterator.next() as SelectOption
            // With two or more matches, one error is recorded and the first match still wins;
            // matches after the second are never examined.
            if (iterator.hasNext()) {
                val error = Throwable(
                    "Multiple options found with value = \"" + value + "\", selecting first one"
                )
                errorCollector.errors.add(error)
                errorCollector.notifyChanged()
            }
            val optionText = option.text
            // Prefers the option's text and falls back to its value; whichever is used is
            // evaluated against the resolver and must yield a CharSequence.
            text = (optionText ?: option.value).evaluate(resolver) as CharSequence
        }
        (this.second as SelectView).setText(text)
    }

    // A null token is rejected before any request is built; first must already hold the billing
    // client.
    fun consumePurchase(c1: String?) {
        if (c1 == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val params = BillingRequest(2)
        params.purchaseToken = c1
        (this.first as com.android.billingclient.api.b_2).e(params, IndexedCallback(26))
    }

    // The factory map lock is held only for the lookup; obtain runs outside it, so building a view
    // does not hold up register or setFactoryPriority.
    override fun createView(tag: String): View {
        val channel: PoolChannel
        synchronized(this.fourth as CompactMap<String?, Any?>) {
            // An unregistered tag throws instead of returning null.
            val found = (this.fourth as CompactMap<String?, Any?>).get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
            channel = found as PoolChannel
        }
        return channel.obtain()
    }

    // Tracks views per lifecycle owner in second, guarded by third. The result is the set's add
    // result for a known owner, null if its stored set is null, or Unit for a new owner.
    fun addLifecycleCallback(owner: LifecycleOwner, view: TrackedView): Any? {
        return synchronized(this.third!!) {
            val views = this.second as HashMap<Any?, Any?>
            if (views.containsKey(owner)) {
                val set = views[owner] as MutableSet<Any?>?
                set?.add(view)
            } else {
                views[owner] = mutableSetOf<Any?>(view)
                // The observer is attached only when an owner first appears, so one owner never
                // gets it twice.
                owner.lifecycle.addObserver(this.fourth as ReleaseObserver)
                Unit
            }
        }
    }

    // Cancels every call in the waiting, running and plain call deques under the same lock that
    // finishCall and promoteWaitingCalls take, so no call moves between deques while this
    // iterates.
    @Synchronized
    fun cancelAll() {
        for (call in (this.second as ArrayDeque<RealCall.AsyncCall>)) {
            call.call.cancel()
        }
        for (call in (this.third as ArrayDeque<RealCall.AsyncCall>)) {
            call.call.cancel()
        }
        for (call in (this.fourth as ArrayDeque<RealCall>)) {
            call.cancel()
        }
    }

    // A call missing from the deque throws AssertionError and skips promotion. Otherwise promotion
    // runs after the lock is released, because promoteWaitingCalls takes the lock itself and also
    // invokes failure callbacks.
    fun finishCall(deque: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!deque.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteWaitingCalls()
    }

    // Resolves executor, event store, scheduler and guard from the four providers in that order
    // and wraps them in a WorkSetup; each slot must hold the matching provider.
    override fun get(): Any? {
        val executor = (this.first as ValueProvider).get() as Executor
        val eventStore = (this.second as ValueProvider).get() as SQLiteEventStore
        val scheduler = (this.third as androidx.work.n_2).get() as WorkScheduler
        val guard = (this.fourth as ValueProvider).get() as SynchronizationGuard
        return WorkSetup(executor, eventStore, scheduler, guard)
    }

    // The per-host count drops before the call leaves the running deque, so the promotion in
    // finishCall already sees the freed host slot.
    fun releaseCall(call: RealCall.AsyncCall) {
        call.callsPerHost.decrementAndGet()
        finishCall(this.third as ArrayDeque<Any?>, call)
    }

    // Always true, whatever the slots hold.
    override fun hasSvgSupport(): Boolean? {
        return true
    }

    override fun bindValueUpdater(valueUpdater: ValueUpdater?) {
        (this.second as SelectView).setValueUpdater(valueUpdater)
    }

    // Only the first registration for a tag creates a channel; a later one with the same tag is
    // ignored and keeps the old factory and priority. setFactoryPriority changes the priority
    // afterwards.
    override fun register(tag: String?, factory: ViewFactory?, priority: Int) {
        synchronized(this.fourth as CompactMap<String?, Any?>) {
            if (!(this.fourth as CompactMap<String?, Any?>).containsKey(tag)) {
                (this.fourth as CompactMap<String?, Any?>).put(
                    tag,
                    PoolChannel(
                        tag,
                        this.first as androidx.work.n_2,
                        this.second as PoolProfiler,
                        factory,
                        this.third as ViewCreator,
                        priority
                    )
                )
                return
            }
        }
    }

    // Queues the event on the channel in third without suspending. Each accepted event increments
    // the counter in fourth, and a worker is launched in the scope in first only when the count
    // was 0.
    fun startCollecting(event: Event) {
        val result = (this.third as Channel<Event>).trySend(event)
        // A closed channel rethrows its close cause, or ClosedSendChannelException if it was
        // closed without one.
        if (result.isClosed) {
            val cause = result.exceptionOrNull()
            throw cause ?: ClosedSendChannelException("Channel was closed normally")
        }
        // Any other failure, such as a full buffer, ends in IllegalStateException before the
        // counter is touched.
        if (result.isFailure) throw IllegalStateException("Check failed.")
        // Only the first pending event starts the worker.
        if ((this.fourth as AtomicInteger).getAndIncrement() == 0) {
            (this.first as CoroutineScope).launch(block = EventWorker(this, null))
        }
    }

    // Works in two phases. Under the lock it moves eligible calls from the waiting deque in second
    // to the running deque in third; outside the lock it hands each one to the executor, so thread
    // start and failure callbacks never run while the lock is held.
    fun promoteWaitingCalls() {
        val executableCalls = ArrayList<RealCall.AsyncCall>()
        synchronized(this) {
            val calls = (this.second as ArrayDeque<RealCall.AsyncCall>).iterator()
            while (calls.hasNext()) {
                val call = calls.next()

                // At most 64 running calls in total and 5 per host.
                if ((this.third as ArrayDeque<RealCall.AsyncCall>).size >= 64) break

                // A call whose host already has 5 running stays queued and the scan goes on. For
                // example, with 63 running, the first eligible call makes 64 and the size check
                // stops the scan before the next one.
                if (call.callsPerHost.get() < 5) {
                    calls.remove()
                    call.callsPerHost.incrementAndGet()
                    executableCalls.add(call)
                    (this.third as ArrayDeque<RealCall.AsyncCall>).add(call)
                }
            }
        }

        val size = executableCalls.size
        for (i in 0 until size) {
            val call = executableCalls[i]

            // The executor is created once under the lock and reused for every later call.
            val executorService = synchronized(this) {
                if (this.first == null) {
                    val queue = SynchronousQueue<Runnable>()
                    val threadName = HttpUtil.clientName + " Dispatcher"
                    val threadFactory = NamedThreadFactory(threadName, 0, false)
                    // No core threads, no thread limit and a SynchronousQueue mean each task gets
                    // an idle thread or a new one at once, and idle threads exit after 60 seconds.
                    this.first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, queue, threadFactory)
                }
                this.first as ThreadPoolExecutor
            }

            val realCall = call.call

            try {
                try {
                    // On success, continue skips the release below, so the call keeps its running
                    // slot and per-host count.
                    executorService.execute(call)
                    continue
                } catch (e: RejectedExecutionException) {
                    // A rejected call fails with an InterruptedIOException carrying the rejection
                    // as its cause, then falls through to release its slots.
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    realCall.noMoreExchanges(ioException)
                    call.responseCallback.onFailure(realCall, ioException)
                }
            } catch (e: Throwable) {
                // Any other throwable still releases the slots before being rethrown, so the
                // running deque and per-host count do not drift.
                realCall.client.dispatcher.releaseCall(call)
                throw e
            }
            realCall.client.dispatcher.releaseCall(call)
        }
    }

    // Builds the snackbar for the given state on the container in second, styles it with colors
    // and strings from the context in first, stores it in fourth, then shows it through the shared
    // manager. States other than 1 to 7 build nothing.
    fun showUpdateSnackbar(snackbarState: Int) {
        if (snackbarState == 1) {
            // State 1 takes its message as literal text; the other states use string resources.
            val snackbar = TopSnackbar.makeWithText(this.second as ViewGroup, "An update has just been downloaded.", -2)

            snackbar.setColor(Color.WHITE)
            snackbar.setIconLeft(R.drawable.ic_update_downloaded)

            snackbar.setIconPadding(0)

            val layout: SnackbarLayout = snackbar.layout
            // Each state sets the layout duration to 3000 after creating the snackbar.
            layout.duration = 3000
            layout.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

            snackbar.setColor((this.first as Context).getColor(R.color.snackbar_action_color))

            snackbar.setAction(
                "RESTART",
                true,
                SnackbarActionListener(
                    this, 4
                )
            )
            // Storing into fourth replaces any earlier snackbar reference, so only the latest one
            // is re-shown later.
            this.fourth = snackbar
        } else if (snackbarState == 2) {
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.update_available, 0)

            snackbar.setColor(Color.WHITE)

            snackbar.setIconLeft(R.drawable.ic_update_available)

            snackbar.setIconPadding(0)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000
            layout.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

            val context = this.first as Context
            snackbar.setColor(context.getColor(R.color.snackbar_action_color))

            snackbar.setAction(
                context.getString(R.string.open_settings),
                false,
                SnackbarActionListener(
                    this, 2
                )
            )
            this.fourth = snackbar
        } else if (snackbarState == 4) {
            // State 4 reuses the crosshairs update resource but replaces the text with a loading
            // message and adds no action.
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.crosshairs_update_available, -2)
            snackbar.setColor(Color.WHITE)

            snackbar.setIconLeft(R.drawable.ic_loading)

            snackbar.setIconPadding(12)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000

            val textViewSnackBar = layout.findViewById<TextView>(R.id.snackbar_text)
            textViewSnackBar.setTextColor(Color.WHITE)
            textViewSnackBar.text = "Loading..."
            this.fourth = snackbar
        } else if (snackbarState == 3) {
            // State 3 uses the accent color instead of the shared action color.
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.overlay_failed, -2)

            snackbar.setColor(Color.WHITE)

            snackbar.setIconLeft(R.drawable.ic_overlay_failed)

            snackbar.setIconPadding(15)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000

            layout.findViewById<TextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

            val context = this.first as Context
            snackbar.setColor(context.getColor(R.color.accent_color))

            snackbar.setAction(
                context.getString(R.string.restore),
                false,
                SnackbarActionListener(
                    this, 0
                )
            )
            this.fourth = snackbar
        } else if (snackbarState == 5) {
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.crosshairs_update_available, -2)

            snackbar.setColor(Color.WHITE)

            snackbar.setIconLeft(R.drawable.ic_crosshairs_update)

            snackbar.setIconPadding(12)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000

            val textViewSnackBar = layout.findViewById<TextView>(R.id.snackbar_text)
            textViewSnackBar.setTextColor(Color.WHITE)

            val context = this.first as Context
            snackbar.setColor(context.getColor(R.color.snackbar_action_color))

            // Unlike the other states, this click handler also receives the snackbar and its text
            // view.
            snackbar.setAction(
                context.getString(R.string.update_crosshairs),
                false,
                ActionClickListener(this, 3, snackbar, textViewSnackBar)
            )
            this.fourth = snackbar
        } else if (snackbarState == 6) {
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.premium_locked, -2)

            snackbar.setColor(Color.WHITE)

            snackbar.setIconLeft(R.drawable.ic_premium_locked)

            snackbar.setIconPadding(16)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000

            layout.findViewById<MaterialTextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

            val context = this.first as Context
            snackbar.setColor(context.getColor(R.color.premium_color))
            snackbar.setAction(
                context.getString(R.string.get_pro),
                false,
                SnackbarActionListener(
                    this, 3
                )
            )
            this.fourth = snackbar
        } else if (snackbarState == 7) {
            val snackbar = TopSnackbar.makeWithRes(this.second as ViewGroup, R.string.premium_offer, -2)

            snackbar.setColor(Color.WHITE)

            snackbar.setIconPadding(16)

            val layout: SnackbarLayout = snackbar.layout
            layout.duration = 3000

            layout.findViewById<MaterialTextView>(R.id.snackbar_text).setTextColor(Color.WHITE)

            val context = this.first as Context
            snackbar.setColor(context.getColor(R.color.premium_action_text))
            // State 7 also tints the action button's background and gives its ripple the same
            // color passed through withAlpha with 50.
            val actionTint = context.getColor(R.color.premium_action_bg)
            val actionView: MaterialButton = layout.actionView

            actionView.setBackgroundTintList(ColorStateList.valueOf(actionTint))
            actionView.setRippleColor(ColorStateList.valueOf(ColorTools.withAlpha(actionTint, 50)))
            snackbar.setAction(
                context.getString(R.string.get_pro),
                false,
                SnackbarActionListener(
                    this, 1
                )
            )
            this.fourth = snackbar
        }

        // Re-shows the stored snackbar, also when the state did not create a new one.
        val shown = this.fourth as TopSnackbar?
        if (shown != null) {
            // If fourth is still null, nothing is shown.
            val manager: SharedManager = SharedManager.getInstance()
            val duration = shown.duration
            val callback: SnackbarCallback = shown.callback
            synchronized(manager.lock) {
                // If this snackbar is already current, its duration is updated and its pending
                // timeout messages are replaced by a fresh schedule.
                if (manager.isCurrent(callback)) {
                    val current = manager.current as SnackbarRecord
                    current.duration = duration
                    (manager.handler as Handler).removeCallbacksAndMessages(current)
                    manager.scheduleTimeout(current)
                } else {
                    // Otherwise it becomes the next record, and an existing next record for the
                    // same callback is reused instead of replaced.
                    val next = manager.next as SnackbarRecord?
                    if (next != null && next.callback.get() === callback) {
                        next.duration = duration
                    } else {
                        manager.next = SnackbarRecord(duration, callback)
                    }
                    val current = manager.current as SnackbarRecord?
                    if (current == null || !SharedManager.cancelRecord(current, 4)) {
                        // The next record is shown at once when nothing is current or cancelRecord
                        // returns false for the current one.
                        manager.current = null
                        manager.showNext()
                    }
                }
            }
        }
    }

    // Changes the priority of an existing channel in place, under the same map lock as register
    // and createView.
    fun setFactoryPriority(priority: Int, tag: String?) {
        // Throws when the tag was never registered, the same as createView.
        synchronized(this.fourth as CompactMap<String?, Any?>) {
            val channel = (this.fourth as CompactMap<String?, Any?>).get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
            (channel as PoolChannel).priority = priority
        }
    }

    // The call is built before the cache check, so a cache hit returns without ever executing it.
    override fun loadImage(imageUrl: String, callback: DownloadCallback): LoadReference {
        val builder = SharedManager(12)
        builder.url(imageUrl)
        val request: Request = builder.build()
        val client = this.first as OkHttpClient
        val imageCall = RealCall(client, request)
        val drawableCache = this.fourth as DrawableCache
        // The cache is a WeakHashMap keyed by URL, so an entry can vanish once its key is
        // garbage-collected, and a later load then fetches again.
        val cachedImage = (drawableCache.pictures as WeakHashMap<Any?, Any?>).get(imageUrl) as PictureDrawable?
        if (cachedImage != null) {
            // On a hit the callback runs synchronously on the caller's thread, and an
            // EmptyLoadReference is returned.
            callback.onSuccess(cachedImage)
            return EmptyLoadReference()
        }
        // On a miss the task runs in the scope from second, and the returned reference cancels the
        // same call the task uses.
        val task = ImageLoadTask(callback, this, imageUrl, imageCall, null)
        (this.second as CoroutineScope).launch(block = task)
        return LoadReference(imageCall::cancel)
    }

    // Delegates entirely to BytesLoadReference with this loader.
    override fun loadImageBytes(imageUrl: String, callback: DownloadCallback): LoadReference {
        return BytesLoadReference(this, imageUrl, callback)
    }

    // Builds a fresh billing client into first, replacing any client from the constructor; third
    // must hold the activity, as the activity constructor sets it.
    fun initBilling() {
        val activity = this.third as AppCompatActivity
        val builder = BillingClientBuilder(activity)
        builder.option = BillingOption(19)

        builder.listener = IndexedCallback(25)
        this.first = builder.build()
        val queryBuilder = QueryBuilder(25)
        // The query asks for subscriptions only; its request goes to the connection listener
        // rather than being sent here.
        queryBuilder.productType = "subs"
        val params = BillingRequest(queryBuilder)
        (this.first as com.android.billingclient.api.b_2).g(
            ConnectionStateListener(
                12,
                this,
                params
            )
        )
    }
}
