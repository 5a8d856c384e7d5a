/*
 * Packs many unrelated Android and library callback roles into one class. The kind chosen at
 * construction decides which role an instance plays, and the untyped target field holds the object
 * that role works on. Most methods start by casting target to the type their role expects, so a
 * method called on an instance whose target has another type fails at that cast. The first
 * constructor builds a default target for a few kinds, while the other constructors set kind and
 * target directly. The companion functions use no instance state and help with expression
 * evaluation, view elevation and argument conversion.
 */
package app.bridge


import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.CascadingMenuPopup
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.core.app.FrameMetricsAggregator
import androidx.core.os.HandlerCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import app.dispatch.ImageCallback
import app.dispatch.ImageResultHandler

import borders.BorderChecks

import callbacks.BillingPurchaseCallback
import callbacks.DrawerSelectionHandler
import callbacks.TimeSample

import app.crosshair.ui2.ColorChannelListener

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.utils.Logger
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.navigation.NavigationView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.gson.internal.ObjectConstructor
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.evaluable.EvaluableType
import com.yandex.div.evaluable.Function
import com.yandex.div.evaluable.internal.Token
import com.yandex.div.evaluable.types.Color
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.evaluable.types.Url

import contexts.ContextHolder

import crashreports.CrashReportController


import app.crosshair.ui.OuterLinesPanel
import app.crosshair.ui.InnerLinesPanel


import gallery.ListPage


import holders.ValueBox

import images.AsyncImageView

import imaging.LoadParams

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipInputStream

import loading.ImageLoadTask


import menus.DeferredAction

import metrics.FrameMetricsListener

import model.BorderStyle

import ntp.NtpTimeClient


import org.json.JSONArray
import org.json.JSONObject

import playcore.InstanceFactory

import inject.BillingResponder as ObjectProvider

import resolving.RenderContext

import app.function.Transformer

import selection.ItemSelectionListener

import settings.AppSettings

import rx.Flowable

import streams.ChainedSource
import io.reactivex.internal.operators.flowable.FlowableEmpty as EmptySource
import io.reactivex.internal.operators.flowable.FlowableRepeat
import io.reactivex.internal.operators.flowable.FlowableJust

import support.TaggedValue


import typing.ValueTypeCheck

import io.reactivex.internal.functions.ObjectHelper as NullChecks


import viewcompat.ViewCompatState

import viewpool.FactoryDescriptor
import viewpool.ViewFactoryRegistry

import views.BorderAwareView
import views.LoadableImage

import z3.core.widget.crosshair.activity.MainActivity
import z3.core.widget.crosshair.fragment.GenerateActivity

/**
 * Multi-purpose holder: [kind] selects which of the implemented callbacks
 * the instance serves and what [target] holds.
 */
class TaggedHolder : OnApplyWindowInsetsListener, SuccessContinuation<AppSettings?, Void?>, ColorChannelListener,
    Transformer, ObjectProvider, MenuPresenter.Callback, MenuItemHoverListener, MenuBuilder.Callback,
    com.google.android.material.button.a_2, InstanceFactory, ObjectConstructor<Any>, ValueTypeCheck<JSONArray>,
    ViewFactoryRegistry, TabLayout.OnTabSelectedListener, ItemSelectionListener {

    /** Which role this instance plays. */
    @JvmField
    val kind: Int

    /** The object the selected role works on. */
    @JvmField
    var target: Any? = null

    /** Creates the default target for [kind]. */
    constructor(kind: Int) {
        // kind is a val set once by every constructor, while target is a var, so another role's
        // object can be put in later without changing kind.
        this.kind = kind
        // Kinds 7, 10, 25 and 26 get a handler, a node provider, an empty JSONArray and an empty
        // factory map. Every other kind gets a FrameMetricsAggregator.FrameMetricsApi24Impl.
        when (kind) {
            7 -> {
                // Asynchronous handler on the main looper.
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the async handler comes from HandlerCompat. Below that, the hidden
                // Handler(Looper, Callback, boolean) constructor is called reflectively with true.
                // If it cannot be found or invoked, a plain Handler on the main looper is used
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(mainLooper)
                } else {
                    handler = try {
                        // The lookup matches exact parameter types, and the third parameter is the
                        // primitive boolean, so java.lang.Boolean.TYPE is used rather than the
                        // boxed Boolean class.
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE
                        ).newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // InvocationTargetException means the constructor itself threw. An
                        // unchecked cause or Error is rethrown as it is, and a checked cause is
                        // wrapped in RuntimeException, so no fallback handler is made in this
                        // case.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            // The provider gets this holder as its compat object. The API 26 variant is chosen
            // from Android O on, and the API 19 variant below that.
            10 -> target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi26(this)
            } else {
                AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19(this)
            }
            // This empty array is the instance that defaultValue hands back, and isValid accepts
            // any JSONArray.
            25 -> target = JSONArray()
            // This map is the registry that register fills and createView reads. ConcurrentHashMap
            // lets those calls run on different threads without extra locking.
            26 -> target = ConcurrentHashMap<String, FactoryDescriptor>()
            else -> target = FrameMetricsAggregator.FrameMetricsApi24Impl()
        }
    }

    /** Leaves [target] unset. */
    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, ignored: Boolean) {
        // target stays null here, so it has to be assigned before any method that casts it is
        // called.
        this.kind = kind
    }

    constructor(context: Context, listener: GestureDetector.SimpleOnGestureListener, handler: Handler) {
        // Kind 9 wraps a GestureDetector that delivers its callbacks through the given handler.
        this.kind = 9
        this.target = GestureDetector(context, listener, handler)
    }

    /** Of the bound views only the text view is kept. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        panelLayout: LinearLayout,
        defaultPaletteButton: MaterialButton,
        customPaletteButton: MaterialButton,
        colorSlider: Slider,
        colorValueText: TextView,
        colorsLayout: LinearLayout,
        colorList: RecyclerView,
        paletteToggle: MaterialButtonToggleGroup,
        resetButton: MaterialButton,
    ) {
        // No method here casts target to TextView, so for kind 6 the text view can only be read
        // back through get().
        this.kind = 6
        this.target = colorValueText
    }

    /**
     * Kind 0 holds a KeyedHolder. parseComposition uses it as the file cache, and create reads its
     * own target as a ContextHolder. The extra argument is dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(cache: KeyedHolder, extra: TaggedValue) {
        this.kind = 0
        this.target = cache
    }

    /** Adopts an existing target for [kind]. */
    constructor(target: Any?, kind: Int) {
        // Nothing checks that target's type suits kind. A mismatch shows up only when a role
        // method casts target.
        this.kind = kind
        this.target = target
    }

    /**
     * As the BASIC tab's link from the colour sheet (kind 15, target the CrosshairFragment): which 1 is the
     * crosshair colour, 2 the glow colour, 3 the ambient level and 4 the glow radius.
     */
    fun dispatchColor(value: Int, which: Int) {
        val fragment = target as app.crosshair.CrosshairFragment
        // Any value of which other than 1, 2 and 3 takes the glow-radius branch, not only 4.
        when (which) {
            1 -> {
                fragment.color = value
                // The field is written first, so later branches that read fragment.color see the
                // new value.
                fragment.applyColor(value)
            }
            2 -> {
                fragment.backlitColor = value
                // applyBacklit takes radius and colour together, so changing one of them resends
                // the stored value of the other.
                fragment.applyBacklit(fragment.backlitRadius, value)
            }
            3 -> {
                // The level is stored as a float, for example 40 becomes 40.0f. The displayed
                // image is then rebuilt from the base crosshair bitmap, the current colour and the
                // new level.
                fragment.ambientLevel = value.toFloat()
                fragment.crossHairView.setImageBitmap(
                    bitmap.BitmapUtils.applyAmbient(fragment.crossHairBitmap, fragment.color, fragment.ambientLevel)
                )
            }
            else -> {
                // The radius is kept as a float and sent together with the stored glow colour.
                fragment.backlitRadius = value.toFloat()
                fragment.applyBacklit(fragment.backlitRadius, fragment.backlitColor)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMenuReleased(menu: MenuBuilder) {
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onMenuDetached(menu: MenuBuilder) {
    }

    /** Evaluate an expression node against this holder. */
    fun evaluate(expr: Evaluable): Any? =
        try {
            // An EvaluableException passes through unchanged so it is not wrapped twice. Any
            // other exception is wrapped, with its message or "" when it has none.
            expr.eval(this)
        } catch (e: EvaluableException) {
            throw e
        } catch (e: Exception) {
            throw EvaluableException(e.message.orEmpty(), e)
        }

    /**
     * The answer is null for every id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun lookupStyle(id: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    /**
     * Parses a downloaded animation as JSON or zip; with a cache key the
     * stream is first written to a temp file, which is renamed to its final
     * name once parsing succeeded.
     */
    @Throws(IOException::class)
    fun parseComposition(
        context: Context?, url: String, stream: InputStream, contentType: String?, importId: String?,
    ): LottieResult<*> {
        // A missing content type counts as JSON, so a zip sent without a type is recognised only
        // by a .lottie path.
        val mimeType = contentType ?: "application/json"
        // The cast happens before anything is read, so a target that is not a KeyedHolder fails
        // even when no import id is given.
        val cache = target as KeyedHolder
        val extension: FileExtension
        val composition: LottieResult<*>
        // ZIP is chosen when the type contains any of the three zip MIME strings, or when the url
        // with its query cut at the first '?' ends in .lottie. For example, "a/b.lottie?v=2"
        // becomes "a/b.lottie" and selects ZIP.
        if (!mimeType.contains("application/zip") && !mimeType.contains("application/x-zip")
            && !mimeType.contains("application/x-zip-compressed")
            && !url.split("?")[0].endsWith(".lottie")
        ) {
            Logger.debug()
            extension = FileExtension.JSON
            composition = if (importId != null) {
                // With an import id, the stream is first copied to a file by writeTempFile and
                // parsing reads that file, with url as the cache key. Without one, the stream is
                // parsed directly with no cache key.
                val cacheFile = cache.writeTempFile(url, stream, extension)
                LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(cacheFile.absolutePath), url)
            } else {
                LottieCompositionFactory.fromJsonInputStreamSync(stream, null)
            }
        } else {
            Logger.debug()
            extension = FileExtension.ZIP
            composition = if (importId != null) {
                val cacheFile = cache.writeTempFile(url, stream, extension)
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(cacheFile)), url)
            } else {
                LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(stream), null)
            }
        }
        // The rename happens only with an import id and when the result's value is non-null.
        // Otherwise the file keeps its temp name.
        if (importId != null && composition.value != null) {
            val outputFileName = KeyedHolder.cacheFileName(url, extension, true)
            val file = File(cache.cacheDir(), outputFileName)
            // Every ".temp" in the full path is removed. For example, a path ending
            // "abc.json.temp" becomes one ending "abc.json".
            val renamed = file.absolutePath.replace(".temp", "")
            val renamedFile = File(renamed)
            // renameTo reports failure by returning false instead of throwing, so a failed rename
            // is only logged and the parsed result is still returned.
            val renameResult = file.renameTo(renamedFile)
            Logger.debug()
            if (!renameResult) {
                Logger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + renamedFile.absolutePath + "."
                )
            }
        }
        return composition
    }

    @Suppress("UNUSED_PARAMETER")
    fun handleResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean {
        // Every request and result is reported as not handled.
        return false
    }

    /** Forgets [activity] and stops listening to its frame metrics. */
    @Suppress("UNCHECKED_CAST")
    fun unregisterFrameListener(activity: Activity) {
        // Needs API 24 for the frame-metrics listener calls. The tracker's activity list holds
        // WeakReferences, which are matched by identity against their referent.
        val tracker = target as FrameMetricsAggregator.FrameMetricsApi24Impl
        val activities = tracker.mActivities as ArrayList<Any?>
        val iterator = activities.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as WeakReference<*>
            if (entry.get() === activity) {
                // The entry is removed through the list and the loop breaks right away, so the
                // iterator is never advanced after the change. Only the first match is removed.
                activities.remove(entry)
                break
            }
        }
        // The window listener is removed even when the activity was not found in the list.
        activity.window.removeOnFrameMetricsAvailableListener(tracker.mListener as FrameMetricsListener)
    }

    /** Repeats the item five times and chains the resulting stream. */
    override fun apply(upstream: Any?): Any {
        // Reads the shared buffer size so its class is initialized.
        Flowable.BUFFER_SIZE
        // A null item throws NullPointerException with "item is null" before any stream is built.
        NullChecks.requireNonNull(upstream, "item is null")
        val source = FlowableJust(upstream)
        val times = 5L
        if (times < 0L) {
            throw IllegalArgumentException("times >= 0 required but it was 5")
        }
        // The repeat subscribes to the one-item source five times, so downstream sees the same
        // item five times in a row. Delivery moves onto the KeyedHolder built from this holder and
        // 13.
        val repeat = (if (times == 0L) EmptySource.INSTANCE else FlowableRepeat(source, times))
            .observeOn(KeyedHolder(this, 13))
        val taken = ChainedSource(repeat)
        target as NtpTimeClient
        val fallback = TaggedValue(10)
        return ChainedSource(taken, fallback, 1)
    }

    /** Closes the panel that owns the menu; a submenu closes its root panel. */
    override fun onCloseMenu(subMenu: MenuBuilder, allMenusAreClosing: Boolean) {
        // A top-level menu is its own root, so an identity check tells a submenu from the root.
        val rootMenu = subMenu.rootMenu
        val isSubMenu = rootMenu !== subMenu
        val effectiveParent = if (isSubMenu) rootMenu else subMenu
        val holder = target as AppCompatDelegateImpl
        val panels = holder.panels
        // panels can be null before any panel exists. The count is then 0 and nothing is closed.
        val panelCount = panels?.size ?: 0
        var panel: AppCompatDelegateImpl.PanelFeatureState? = null
        for (index in 0 until panelCount) {
            val candidate = panels!![index]
            // Array slots can be null, and the panel is matched by identity with the root menu,
            // not by equality.
            if (candidate != null && candidate.menu === effectiveParent) {
                panel = candidate
                break
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                // For a submenu, the panel-closed callback gets the root menu first, and the panel
                // is then closed with true whatever allMenusAreClosing says.
                holder.callOnPanelClosed(panel.featureId, panel, rootMenu)
                holder.closePanel(panel, true)
            } else {
                holder.closePanel(panel, allMenusAreClosing)
            }
        }
    }

    /** Builds a view from the factory registered under [name]. */
    @Suppress("UNCHECKED_CAST")
    override fun createView(name: String): View {
        // A name that was never registered throws NoSuchElementException instead of returning
        // null.
        val factory = (target as ConcurrentHashMap<String, FactoryDescriptor>)[name]
            ?: throw NoSuchElementException()
        return factory.create()
    }

    /** Schedules the hover action for the menu after the hovered one. */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val holder = target as CascadingMenuPopup
        // A null token removes every pending hover action for every menu, so an earlier pending
        // action does not fire next to the new one.
        holder.subMenuHoverHandler.removeCallbacksAndMessages(null)
        val panels = holder.showingMenus
        var index = -1
        for (i in 0 until panels.size) {
            if (menu === panels[i].menu) {
                index = i
                break
            }
        }
        // A menu that is not among the showing ones schedules nothing, though the clear above has
        // still happened.
        if (index == -1) {
            return
        }
        val childIndex = index + 1
        // The hovered menu's successor is the child. For example, with 3 menus showing and index 2
        // hovered, childIndex is 3 and DeferredAction gets null.
        val childInfo = if (childIndex < panels.size) panels[childIndex] else null
        val runnable = DeferredAction(this, childInfo, item, menu, 2)
        // The action runs 200 ms from now. It is posted with the menu as its token so that onItemHoverExit can
        // cancel it for that menu alone.
        val time = SystemClock.uptimeMillis() + 200L
        holder.subMenuHoverHandler.postAtTime(runnable, menu, time)
    }

    override fun defaultValue(): JSONArray {
        // The same array instance comes back on every call, so a change made through one caller is
        // seen by all callers.
        return target as JSONArray
    }

    override fun applyBlue(value: Int): Int {
        // An InnerLinesPanel target steers the inner lines, and any other target must be an
        // OuterLinesPanel. The value is returned unchanged either way, even when no callback is
        // set.
        val inner = target as? InnerLinesPanel
        if (inner != null) {
            // The callback is cast to GenerateActivity, so a callback of another type throws here.
            inner.innerLinesCallback?.let { (it as GenerateActivity).crosshairView.setInnerLineBlueColor(value) }
            return value
        }
        val listener = (target as OuterLinesPanel).outerLinesCallback
        if (listener != null) (listener as GenerateActivity).crosshairView.setOuterLineBlueColor(value)
        return value
    }

    override fun onMenuItemSelected(menu: MenuBuilder, menuItem: MenuItem): Boolean {
        // Kind 20 only checks that target is a TimeSample, and every other kind treats target as a
        // NavigationView. Both paths return false, which tells the menu the selection was not
        // consumed.
        when (kind) {
            20 -> {
                target as TimeSample
                return false
            }
            else -> {
                val listener = (target as NavigationView).listener
                if (listener != null) {
                    val handler = listener as DrawerSelectionHandler
                    val activity = handler.activity as MainActivity
                    (handler.drawer as DrawerLayout).closeDrawers()
                    activity.selectedItemId = menuItem.itemId
                }
                return false
            }
        }
    }

    override fun get(): Any? {
        // The raw target is returned as it is, and it is null when it was never set.
        return target
    }

    /**
     * Follows applyBlue step for step, but for the green channel.
     */
    override fun applyGreen(value: Int): Int {
        val inner = target as? InnerLinesPanel
        if (inner != null) {
            inner.innerLinesCallback?.let { (it as GenerateActivity).crosshairView.setInnerLineGreenColor(value) }
            return value
        }
        val listener = (target as OuterLinesPanel).outerLinesCallback
        if (listener != null) (listener as GenerateActivity).crosshairView.setOuterLineGreenColor(value)
        return value
    }

    /** Stores the insets only when the layout fits system windows, then consumes them. */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val collapsingToolbarLayout = target as CollapsingToolbarLayout
        // Reads the shared view registry so its class is initialized.
        ViewCompatState.registry
        // When the layout does not fit system windows, null is stored so earlier insets are not
        // kept.
        val newInsets: WindowInsetsCompat? = if (collapsingToolbarLayout.fitsSystemWindows) insets else null
        // Objects.equals accepts null on either side. A relayout is requested only when the stored
        // insets actually change, not on every dispatch.
        if (!Objects.equals(collapsingToolbarLayout.lastInsets, newInsets)) {
            collapsingToolbarLayout.lastInsets = newInsets
            collapsingToolbarLayout.requestLayout()
        }
        // The returned insets have their system window part consumed even when nothing was stored
        // above.
        return insets.impl.consumeSystemWindowInsets()
    }

    /** Records the factory under the key, replacing any prior entry. */
    @Suppress("UNCHECKED_CAST")
    override fun register(name: String, factory: FactoryDescriptor, filterCount: Int) {
        (target as ConcurrentHashMap<String, FactoryDescriptor>).put(name, factory)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /** Shows the crosshair's outer line color in the preview. */
    override fun reset() {
        // Kind 11: the inner lines' colour panel shows the stored inner-line colour.
        val inner = target as? InnerLinesPanel
        if (inner != null) {
            // With no crosshair, the inner branch shows colour -1 as enabled, while the outer
            // branch below shows it as disabled.
            inner.colorPicker?.setColor(inner.crosshair?.innerLineColor ?: -1, inner.crosshair?.innerLinesEnabled ?: true)
            return
        }
        val settings = target as OuterLinesPanel
        val preview = settings.colorPanel
        // Without a colour panel, the outer branch changes nothing.
        if (preview != null) {
            val crosshair = settings.crosshair
            val outlineEnabled = crosshair != null && crosshair.outerLinesEnabled
            preview.setColor(if (crosshair != null) crosshair.outerLineColor else -1, outlineEnabled)
        }
    }

    /**
     * Follows applyBlue step for step, but for the red channel.
     */
    override fun applyRed(value: Int): Int {
        val inner = target as? InnerLinesPanel
        if (inner != null) {
            inner.innerLinesCallback?.let { (it as GenerateActivity).crosshairView.setInnerLineRedColor(value) }
            return value
        }
        val listener = (target as OuterLinesPanel).outerLinesCallback
        if (listener != null) (listener as GenerateActivity).crosshairView.setOuterLineRedColor(value)
        return value
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        val viewPager = target as ViewPager
        // Tab positions map one-to-one onto pager pages, so tab n shows page n.
        viewPager.setCurrentItem(position)
    }

    override fun onItemRenamed(position: Int, label: String?) {
    }

    override fun onItemSelected(selectedPosition: Int) {
        val page = (target as ValueBox).value as ListPage
        // The position is stored before the items holder redraws the single item at it. Without an
        // items holder, only the stored field changes.
        page.selectedPosition = selectedPosition
        val itemsHolder = page.itemsHolder
        if (itemsHolder != null) {
            itemsHolder.refreshRange(selectedPosition, 1)
        }
    }

    override fun onItemHoverExit(subMenu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).subMenuHoverHandler.removeCallbacksAndMessages(subMenu)
    }

    override fun onItemsChanged() {
        ((target as ValueBox).value as ListPage).adapter.notifyDataSetChanged()
    }

    /** Reports the opened root menu to the window callback. */
    override fun onOpenSubMenu(subMenu: MenuBuilder): Boolean {
        // Only the root menu is reported, and only when there is an action bar and the delegate is
        // not destroyed. Submenus still return true.
        if (subMenu === subMenu.rootMenu) {
            val holder = target as AppCompatDelegateImpl
            if (holder.hasActionBar) {
                val callback = holder.window.callback
                if (callback != null && !holder.destroyed) {
                    callback.onMenuOpened(108, subMenu)
                }
            }
        }
        return true
    }

    override fun onMenuModeChange(subMenu: MenuBuilder) {
    }

    /** Sends the cached crash reports once app settings are available. */
    override fun then(settings: AppSettings?): Task<Void?> {
        val task: Task<Void?>
        // A null settings value still gives a completed null task, so the continuation chain
        // succeeds without sending anything.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            val reports = target as BillingPurchaseCallback
            // prepare runs before the coordinator and the workers' executor are read for sending.
            CrashReportController.prepare(reports.controller as CrashReportController)
            val controller = reports.controller as CrashReportController
            // Reports are sent on the workers' executor, with null as the first argument.
            controller.coordinator.sendReports(null, controller.workers.executor)
            // trySetResult returns false instead of throwing when the source has already
            // completed.
            controller.sendTaskSource.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }

    /** Creates an empty EnumMap for the key type of the stored map type. */
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // target holds a reflected type such as EnumMap<Mode, Int>, whose first type argument,
        // Mode, becomes the key class.
        val mapType = target as Type
        if (mapType !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $mapType")
        }
        val keyType = mapType.actualTypeArguments[0]
        // A key type that is itself parameterised, or is a type variable or wildcard, is not a
        // Class and is rejected.
        if (keyType !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumMap type: $mapType")
        }
        // EnumMap needs the key class when it is built. The cast to Nothing only fits the generic
        // signature.
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * Only the value's type is checked, not its contents.
     */
    override fun isValid(value: Any): Boolean = value is JSONArray

    /**
     * Loads the image at [url] into [imageView], replacing its running task;
     * without a url the placeholder color is delivered instead.
     */
    fun loadImage(
        imageView: LoadableImage,
        params: LoadParams,
        url: String?,
        placeholderColor: Int,
        synchronous: Boolean,
        onLoaded: (Drawable) -> Unit,
        onPreview: (Drawable) -> Unit,
    ) {
        // Without a url, the placeholder colour is delivered as a ColorDrawable, and any running
        // task on the view is left untouched.
        if (url == null) {
            // The placeholder is delivered right away on the calling thread.
            onLoaded.invoke(ColorDrawable(placeholderColor))
            return
        }
        val resultHandler = ImageResultHandler(params, onLoaded, this, placeholderColor, onPreview)
        // The view is cast to AsyncImageView, so any other LoadableImage type throws here.
        val view = imageView as AsyncImageView
        val current = view.loadingTask
        // Cancelling with true interrupts the earlier task if it is running, so a stale load
        // cannot finish after the new one starts.
        current?.cancel(true)
        val callback = ImageCallback(1, resultHandler, view)
        val loadTask = ImageLoadTask(url, synchronous, callback)
        var newTask: Future<*>? = null
        // A synchronous load runs on the calling thread, and no future is stored in the tag.
        if (synchronous) {
            // run() executes the whole load on the calling thread before loadImage returns.
            loadTask.run()
        } else {
            // For asynchronous loads, target must be an ExecutorService.
            newTask = (target as ExecutorService).submit(loadTask)
        }
        if (newTask != null) {
            // The future is stored in a view tag under a fixed key.
            view.setTag(2131361945, newTask)
        }
    }

    /** Persists the synchronized time values for later reuse. */
    fun storeTrueTimeCache(cache: TimeSample) {
        // A null target skips saving completely.
        if ((target as ValueBox?) == null) return

        val cachedSntpTime = (cache.sntpTime as AtomicLong).get()
        val cachedUptime = (cache.deviceUptime as AtomicLong).get()
        // Boot time is derived as SNTP time minus device uptime at sampling. For example,
        // 1,000,000 ms minus 40,000 ms gives 960,000 ms. All three values are then written as
        // separate preference edits.
        val cachedBootTime = cachedSntpTime - cachedUptime

        ((target as ValueBox).value as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_boot_time", cachedBootTime).apply()
        ((target as ValueBox).value as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_device_uptime", cachedUptime).apply()
        ((target as ValueBox).value as SharedPreferences).edit()
            .putLong("com.instacart.library.truetime.cached_sntp_time", cachedSntpTime).apply()
    }

    @Suppress("UNUSED_PARAMETER")
    fun findFocusedNode(id: Int): AccessibilityNodeInfoCompat? {
        // The answer is null for every id.
        return null
    }

    override fun create(): Any {
        // Two casts in a row: target must be a KeyedHolder whose own target is a ContextHolder.
        // Its context then builds the returned object.
        val context = ((target as KeyedHolder).target as ContextHolder).context as Context
        return com.google.android.play.core.appupdate.j_2(context)
    }

    /**
     * evaluateComparison orders its arguments through compareTo. Any operator other than the four
     * ordering ones throws NoWhenBranchMatchedException.
     */
    companion object {
        /** Applies a comparison operator to two values. */
        @JvmStatic
        fun evaluateComparison(
            operator: Token.Operator.Binary.Comparison, left: Comparable<Any?>, right: Comparable<Any?>,
        ): Boolean = when (operator) {
            is Token.Operator.Binary.Comparison.Less -> left < right
            is Token.Operator.Binary.Comparison.LessOrEqual -> left <= right
            is Token.Operator.Binary.Comparison.GreaterOrEqual -> left >= right
            is Token.Operator.Binary.Comparison.Greater -> left > right
            else -> throw NoWhenBranchMatchedException()
        }

        /** Lifts the view when its border asks for a shadow of its own. */
        @JvmStatic
        fun applyElevation(border: BorderStyle?, view: View, renderContext: RenderContext) {
            // A BorderAwareView applies the border itself, and its elevation is left untouched.
            if (view is BorderAwareView) {
                view.applyBorder(border, view, renderContext)
                return
            }
            // Elevation is raised only when the border is set, hasShadow evaluates to true and no
            // explicit shadow is given. Any other case resets it to 0.
            view.elevation = if (border != null && !BorderChecks.isUnset(border)
                && (border.hasShadow.evaluate(renderContext) as Boolean) && border.shadow == null
            ) {
                // getDimension returns the resource value in pixels, as a float.
                view.resources.getDimension(2131165387)
            } else {
                0.0f
            }
        }

        /**
         * Turns integer arguments into doubles where the declared argument
         * type differs; the last declared type covers any extra arguments.
         */
        @JvmStatic
        fun convertArguments(function: Function, arguments: ArrayList<Any?>): ArrayList<Any?> {
            // Declared types are looked up by index, clamped to the last index. For example,
            // declared [NUMBER] with arguments (1L, 2L) gives 1.0 and 2.0.
            val declaredArguments = function.declaredArgs
            return arguments.mapIndexedTo(ArrayList<Any?>(arguments.size)) { index, argument ->
                val declaredType = declaredArguments[index.coerceAtMost(declaredArguments.lastIndex)].type
                // Every argument has to map to a known type even when no conversion is needed.
                val actualType = when (argument) {
                    is Long -> EvaluableType.INTEGER
                    is Double -> EvaluableType.NUMBER
                    is Boolean -> EvaluableType.BOOLEAN
                    is String -> EvaluableType.STRING
                    is DateTime -> EvaluableType.DATETIME
                    is Color -> EvaluableType.COLOR
                    is Url -> EvaluableType.URL
                    is JSONObject -> EvaluableType.DICT
                    is JSONArray -> EvaluableType.ARRAY
                    // A null argument is rejected, and so is any class not listed above.
                    null -> throw EvaluableException("Unable to find type for null", null)
                    else -> throw EvaluableException("Unable to find type for ${argument::class.java.name}", null)
                }
                // Only Long arguments are converted, and only into Double for a NUMBER slot. A
                // Long facing any other declared type passes through unchanged.
                if (declaredType != actualType && argument is Long) {
                    when (declaredType) {
                        EvaluableType.NUMBER -> argument.toDouble()
                        else -> argument
                    }
                } else {
                    argument
                }
            }
        }
    }
}
