/*
 * Runs one of many small jobs, chosen by an integer id fixed at construction, against an untyped
 * target object, all on whatever thread calls run(). Each branch casts the target to the one type
 * it expects, so an id paired with the wrong kind of target fails with a ClassCastException when
 * the job runs, not when it is built. The jobs range from releasing child views and recreating an
 * activity to building the four-page crosshair editor, handing a background result to a
 * main-thread handler, dispatching process lifecycle events and loading an emoji font in
 * loadEmojiFont(). The runnable keeps only the target and the id and never changes either, so one
 * instance can be run again and repeats the same branch against the target's current state.
 */
package dispatch

import app.crosshair.adapter.MultiTypeAdapter
import app.callbacks.TabSelectedListener
import app.ui.AppController
import com.google.firebase.crashlytics.internal.metadata.KeysMap
import com.google.firebase.crashlytics.internal.metadata.MetaDataStore
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import app.crosshair.CrosshairFragment
import app.common.AppDialogController
import app.common.CarouselBinding
import listeners.SideSheetRestoreTask
import app.appselect.LoadCrosshairsTask
import app.crosshair.ui.DotSettingsPanel
import app.crosshair.ui.OuterLinesPanel
import app.crosshair.ui.InnerLinesPanel
import app.crosshair.ui.RingPanel
import app.crosshair.ui.SpinnerSelectionListener
import progress.LoadingHolder
import z3.core.widget.crosshair.tsnackbar.TSnackBar as LoadingProgressController
import recreate.RecreationCleanupTask
import app.crosshair.view.DotType
import app.crosshair.view.DotTypeItem
import shapes.ShapeSpinnerAdapter
import com.google.android.material.tabs.TabLayoutMediator
import app.dispatch2.ErrorPostTask
import app.dispatch2.MainHandlerHolder
import app.dispatch2.TaskDispatchRunnable as ResultPostTask
import app.compat.DeferredVisibilityToggle
import tracing.TraceSupport
import transition.TransitionRunner
import transition.TransitionSpec
import typeface.TypefaceLoader
import util.StreamUtils
import views.ViewReleaseUtils

import android.app.Activity
import android.content.IntentFilter
import android.os.Build
import android.os.Trace
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.app.ActivityRecreator
import androidx.core.content.ContextCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataListReader
import androidx.core.widget.NestedScrollView

import com.airbnb.lottie.utils.Logger
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import com.google.android.play.core.appupdate.b_2

import java.io.ByteArrayInputStream
import java.util.Collections
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import z3.core.widget.crosshair.fragment.GenerateActivity
import z3.core.widget.crosshair.R
import z3.core.widget.crosshair.model.CrossHairItem
import z3.core.widget.crosshair.ui.ManualSelectSpinner

/**
 * Holds a target and a task id. Ids 0 to 28 each select their own branch of run(); every other id,
 * negative ones included, goes to the final else branch. The target is declared nullable, but
 * every branch casts it to a non-null type, so a null target throws at that cast.
 */
class TaskDispatchRunnable(

    val target: Any?,

    val taskId: Int

) : Runnable {

    /**
     * Wraps a plain Kotlin function with id 27, the branch that invokes it and drops its return
     * value. Example: TaskDispatchRunnable { refresh() }.run() calls refresh() once, and calling
     * run() again calls it again.
     */
    constructor(action: Function0<*>) : this(action, 27)

    /**
     * Picks the branch from taskId and runs it to completion on the calling thread. Work that has
     * to reach another queue is handed over by posting a new runnable, as the recreate,
     * background-result and focus branches do; nothing here re-posts this instance.
     */
    override fun run() {

        when (taskId) {

            0 -> {

                // Every child is passed to the group's release visitor before any child is
                // detached, so each child is still inside the group when the visitor sees it.
                val group = target as ReleasableViewGroup

                var i = 0

                // The child count is read again on every pass.
                while (i < group.childCount) {

                    // A null child inside the counted range is an error, not something to skip.
                    // The throw ends run() before removeAllViews(), so the group keeps all its
                    // children, including those already released.
                    val child = group.getChildAt(i) ?: throw IndexOutOfBoundsException()

                    ViewReleaseUtils.release(group.releaseViewVisitor, child)

                    i++

                }

                // Detaches all children in one call after the loop. On an empty group the loop
                // runs zero times and this call is still made.
                group.removeAllViews()

            }

            1 -> {

                val tracker = target as VisibleViewTracker

                // Clearing the flag is the whole branch; the tracker is not otherwise read or
                // changed.
                tracker.scheduled = false

            }

            2 -> {

                val activity = target as Activity

                // A finishing activity is left as it is: no recreate and no reflective access
                // happen once finish() has begun.
                if (!activity.isFinishing) {

                    val sdk = Build.VERSION.SDK_INT

                    // From API 28 on, the platform recreate() is used directly and the reflective
                    // route below is skipped.
                    if (sdk >= Build.VERSION_CODES.P) {

                        // The value is discarded. The read only makes sure ActivityRecreator is
                        // initialised before its reflected members are used.
                        ActivityRecreator.activityThreadClass

                        activity.recreate()

                    } else {

                        ActivityRecreator.activityThreadClass

                        // True only on API 26 and 27. Example: on API 27 the reflected relaunch
                        // method must exist for the route to be tried; on API 25 it is not needed,
                        // and one of the two stop methods is enough.
                        val assistedMode = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1

                        val relaunch = ActivityRecreator.requestRelaunchActivityMethod

                        // On API 26/27 the activity is relaunched through the activity thread;
                        // any failure falls back to a plain recreate().
                        if ((!assistedMode || relaunch != null) &&
                            (ActivityRecreator.performStopActivity3ParamsMethod != null || ActivityRecreator.performStopActivity2ParamsMethod != null)
                        ) {

                            try {

                                // Both reflected reads must give non-null values. If either is
                                // null the block is left without registering anything and the
                                // plain recreate() at the end runs; a reflective read that throws
                                // ends up there as well through the catch.
                                val token = ActivityRecreator.tokenField.get(activity)

                                if (token != null) {

                                    val activityThread = ActivityRecreator.mainThreadField.get(activity)

                                    if (activityThread != null) {

                                        val application = activity.application

                                        // The lifecycle callbacks are registered before the first
                                        // cleanup task is posted and before the relaunch, so they
                                        // are already in place for the lifecycle events the
                                        // relaunch produces.
                                        val callbacks = ActivityRecreator.LifecycleCheckCallbacks(activity)

                                        application.registerActivityLifecycleCallbacks(callbacks)

                                        val handler = ActivityRecreator.mainHandler

                                        // The cleanup task is queued on the handler, not run
                                        // inline. If this branch is running on that handler's
                                        // thread, the task can run only after run() has returned.
                                        handler.post(RecreationCleanupTask(0, callbacks, token))

                                        try {

                                            if (assistedMode) {

                                                // The ten arguments are passed by position to the
                                                // reflected method, so their count, order and types
                                                // must match that method's signature. A mismatch
                                                // throws; the finally still posts the second cleanup
                                                // task, and the catch then leads to the plain
                                                // recreate().
                                                relaunch!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )

                                            } else {

                                                // Below API 26 the relaunch itself is an ordinary
                                                // recreate(), but it happens between the two posted
                                                // cleanup tasks and with the callbacks registered.
                                                activity.recreate()

                                            }

                                        } finally {

                                            // Posted whether the relaunch call returned or threw,
                                            // so once the first cleanup task is queued the second
                                            // one follows it in the same handler queue.
                                            handler.post(RecreationCleanupTask(application, 1, callbacks, false))

                                        }

                                        // Returning here is the only way this branch skips the
                                        // final recreate() below API 28; every other path, the
                                        // thrown cases included, reaches it.
                                        return

                                    }

                                }

                            } catch (e: Throwable) {

                                // Handled by the plain recreate() below.

                            }

                        }

                        // Example: on API 24 with neither stop method found, the condition above
                        // is false, no callbacks are registered and this is the only call made.
                        activity.recreate()

                    }

                }

            }

            3 -> {

                val toggle = target as DeferredVisibilityToggle

                // The stored state is applied, with true as the second argument, only while a
                // change is pending. The flag is cleared in both cases, so a second run with no
                // new request in between does nothing.
                if (toggle.pending) {

                    toggle.applyState(
                        toggle.state,
                        true
                    )

                }

                toggle.pending = false

            }

            4 -> {

                val task = target as androidx.appcompat.app.a_2

                try {

                    // The task's work runs on the thread that runs this runnable; only its result
                    // or its exception is passed on, through the handler held by
                    // MainHandlerHolder.
                    val result = task.o()

                    // ResultPostTask is a different class that happens to share this class's
                    // simple name; it receives 0, the task and the result.
                    MainHandlerHolder.instance.handler.post(
                        ResultPostTask(
                            0,
                            task,
                            result
                        )
                    )

                } catch (e: Exception) {

                    // Only Exception subclasses arrive here. An Error thrown by the task leaves
                    // run() with nothing posted. For an Exception the stack trace is printed first
                    // and then the error is posted to the same handler that would have received a
                    // result.
                    e.printStackTrace()

                    MainHandlerHolder.instance.handler.post(
                        ErrorPostTask(
                            task,
                            e
                        )
                    )

                }

            }

            5 -> {

                val manager = target as CarouselLayoutManager

                // Recomputes the carousel's keyline state; this branch does nothing more.
                manager.refreshKeylineState()

            }

            6 -> {

                // Two locks are used, always in the same order: the holder's lock guards the mark
                // and the copy, and the keys map's own lock guards its entries while they are
                // copied.
                val holder = target as UserMetadata.SerializeableKeysMap

                (holder.queuedSerializer as AtomicReference<Any?>).set(null)

                // The queued reference is cleared before the holder lock is taken. Inside the lock
                // a marked map gives a snapshot and has its mark reset, while an unmarked map
                // gives null. Example: two key changes that both set the mark before this runs
                // produce one snapshot and one write, not two.
                val snapshot = synchronized(holder) {

                    if ((holder.map as AtomicMarkableReference<Any?>).isMarked) {

                        val keysMap = (holder.map as AtomicMarkableReference<Any?>).reference as KeysMap

                        val copy = synchronized(keysMap) {

                            // The copy is taken under the keys map's lock and wrapped as
                            // unmodifiable, so writeKeyData sees fixed values even if keysMap.keys
                            // changes later.
                            Collections.unmodifiableMap(HashMap(keysMap.keys))

                        }

                        val marked = holder.map as AtomicMarkableReference<Any?>

                        // Only the mark changes; the reference is put back as the same KeysMap. A
                        // later change that marks it again makes the next run write again.
                        marked.set(marked.reference as KeysMap, false)

                        copy

                    } else {

                        null

                    }

                }

                // writeKeyData runs outside both locks. It is skipped entirely when nothing was
                // marked.
                if (snapshot != null) {

                    // The metadata store and the session id are taken from the holder's binding,
                    // and the isInternal flag from the holder; these casts throw if binding is not
                    // a UserMetadata or the session id is not a String.
                    val userMetadata = holder.binding as UserMetadata

                    (userMetadata.metaDataStore as MetaDataStore).writeKeyData(
                        userMetadata.sessionIdentifier as String,
                        snapshot,
                        holder.isInternal
                    )

                }

            }

            7 -> {

                // Builds the four pages in a fixed order: inner lines, dot, ring, outer lines. The
                // order in pages is the order of the pager positions.
                val activity = target as GenerateActivity

                // Every panel receives the activity twice and the same customCrosshair object, so
                // all four pages edit one shared crosshair.
                activity.innerLinesPanel = InnerLinesPanel(activity, activity, activity.customCrosshair)

                activity.dotSettingsPanel = DotSettingsPanel(activity, activity, activity.customCrosshair)

                // The ring panel is kept in settingsPanelViews and the outer lines panel in
                // footerPanelViews; the page-building steps below read them back from those
                // fields.
                activity.settingsPanelViews = RingPanel(activity, activity, activity.customCrosshair)

                activity.footerPanelViews = OuterLinesPanel(activity, activity, activity.customCrosshair)

                // Four equals the number of pages built below, so the pager keeps every page
                // alive, not only the current one and its neighbours.
                activity.viewPager.offscreenPageLimit = 4

                val pages = ArrayList<View>()

                val inflater = activity.layoutInflater

                // Inner lines page

                val innerPage = activity.innerLinesPanel

                // The panel receives the same inflater that inflates its page, before any of its
                // views are bound.
                innerPage.layoutInflater = inflater

                // Inflated with no parent and not attached; here it is only added to the pages
                // list. Each required view below is looked up under this root, and a missing one
                // throws a NullPointerException that names the resource.
                val root1 = inflater.inflate(R.layout.editor_inner_lines_page, null, false)

                b_2.q(root1, R.id.inner_lines_off) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_lines_off))

                b_2.q(root1, R.id.inner_lines_on) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_lines_on))

                val cardHolder = b_2.q(root1, R.id.inner_cards) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_cards))

                // The four cards are looked up under the card holder, not under the page root, so
                // the search for them covers only that holder's views.
                val topCard = b_2.q(cardHolder, R.id.inner_top_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + cardHolder.resources.getResourceName(R.id.inner_top_card))

                val leftCard = b_2.q(cardHolder, R.id.inner_left_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + cardHolder.resources.getResourceName(R.id.inner_left_card))

                val rightCard = b_2.q(cardHolder, R.id.inner_right_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + cardHolder.resources.getResourceName(R.id.inner_right_card))

                val bottomCard = b_2.q(cardHolder, R.id.inner_bottom_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + cardHolder.resources.getResourceName(R.id.inner_bottom_card))

                cardHolder as LinearLayout

                val gapSlider = b_2.q(root1, R.id.push_inner_gap) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.push_inner_gap))

                val gapLabel = b_2.q(root1, R.id.inner_gap_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_gap_value))

                val lengthSlider = b_2.q(root1, R.id.push_inner_length) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.push_inner_length))

                val lengthLabel = b_2.q(root1, R.id.inner_length_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_length_value))

                val opacitySlider = b_2.q(root1, R.id.push_inner_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.push_inner_opacity))

                val opacityLabel = b_2.q(root1, R.id.inner_opacity_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_opacity_value))

                val thicknessSlider = b_2.q(root1, R.id.push_inner_thickness) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.push_inner_thickness))

                val thicknessLabel = b_2.q(root1, R.id.inner_thickness_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_thickness_value))

                val toggleGroup = b_2.q(root1, R.id.inner_lines_toggle_group) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_lines_toggle_group))

                val container = b_2.q(root1, R.id.inner_color_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.inner_color_container))

                val settingsContainer = b_2.q(root1, R.id.outline_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root1.resources.getResourceName(R.id.outline_container))

                // The page root must be a NestedScrollView; otherwise this cast throws and the
                // page is never added.
                val view1 = root1 as NestedScrollView

                // All found views are stored on the panel before any listener is attached below,
                // so these fields are already set when a listener can first fire.
                innerPage.innerLinesToggleGroup = toggleGroup

                innerPage.innerGapSlider = gapSlider

                innerPage.innerLengthSlider = lengthSlider

                innerPage.innerOpacitySlider = opacitySlider

                innerPage.innerThicknessSlider = thicknessSlider

                innerPage.innerBottomCard = bottomCard

                innerPage.innerTopCard = topCard

                innerPage.innerLeftCard = leftCard

                innerPage.innerRightCard = rightCard

                innerPage.innerLengthLabel = lengthLabel

                innerPage.innerThicknessLabel = thicknessLabel

                innerPage.innerGapLabel = gapLabel

                innerPage.innerOpacityLabel = opacityLabel

                innerPage.innerSettingsContainer = settingsContainer

                innerPage.innerContainer = container

                // Each listener instance is shared: the four cards get one click listener and the
                // four sliders one change listener, so a single listener receives events from
                // every widget of its kind.
                toggleGroup.addOnButtonCheckedListener(innerPage.toggleListener)

                val cardClickListener = innerPage.sectionClickListener

                innerPage.innerBottomCard.setOnClickListener(cardClickListener)

                innerPage.innerTopCard.setOnClickListener(cardClickListener)

                innerPage.innerLeftCard.setOnClickListener(cardClickListener)

                innerPage.innerRightCard.setOnClickListener(cardClickListener)

                val dimensionListener = innerPage.sliderListener

                innerPage.innerLengthSlider.addOnChangeListener(dimensionListener)

                innerPage.innerThicknessSlider.addOnChangeListener(dimensionListener)

                innerPage.innerGapSlider.addOnChangeListener(dimensionListener)

                innerPage.innerOpacitySlider.addOnChangeListener(dimensionListener)

                // Called only after all views and listeners are in place. A Material Slider
                // notifies its change listeners on programmatic value changes too, so any slider
                // value this call sets also passes through the slider listener.
                innerPage.bindInnerLines()

                pages.add(view1)

                // Dot page

                val dotPage = activity.dotSettingsPanel

                dotPage.layoutInflater = inflater

                // Inflated the same way as the inner lines page, with no parent, and every lookup
                // below is under this root.
                val root2 = inflater.inflate(R.layout.editor_dot_page, null, false)

                val dotToggleGroup = b_2.q(root2, R.id.dot_toggle_group) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_toggle_group))

                // The same id is used in the dot, ring and outer lines layouts. Each lookup is
                // scoped to its own page root, so the ids do not collide.
                val dotContainer = b_2.q(root2, R.id.color_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.color_container))

                b_2.q(root2, R.id.dot_off) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_off))

                b_2.q(root2, R.id.dot_on) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_on))

                val dotOpacitySlider = b_2.q(root2, R.id.push_dot_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.push_dot_opacity))

                val dotOpacityLabel = b_2.q(root2, R.id.dot_opacity_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_opacity_value))

                val dotSizeSlider = b_2.q(root2, R.id.push_dot_size) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.push_dot_size))

                val dotSizeLabel = b_2.q(root2, R.id.dot_size_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_size_value))

                val dotLineWidthSlider = b_2.q(root2, R.id.push_dot_line_width) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.push_dot_line_width))

                val dotLineWidthLabel = b_2.q(root2, R.id.dot_line_width_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_line_width_value))

                val dotTypeSpinner = b_2.q(root2, R.id.dot_type_spinner) as ManualSelectSpinner?
                    ?: throw NullPointerException("Missing required view with ID: " + root2.resources.getResourceName(R.id.dot_type_spinner))

                val view2 = root2 as NestedScrollView

                // The dot panel's fields are all assigned before its listeners, its spinner
                // adapter and its bind call are set up.
                dotPage.dotToggleGroup = dotToggleGroup

                dotPage.dotSizeLabel = dotSizeLabel

                dotPage.dotLineWidthLabel = dotLineWidthLabel

                dotPage.dotOpacityLabel = dotOpacityLabel

                dotPage.dotSizeSlider = dotSizeSlider

                dotPage.dotLineWidthSlider = dotLineWidthSlider

                dotPage.dotOpacitySlider = dotOpacitySlider

                dotPage.dotTypeSpinner = dotTypeSpinner

                dotPage.dotContainer = dotContainer

                val dotSliderListener = dotPage.sliderListener

                // The size slider is used through the local value and the other two through
                // dotPage; both refer to the same objects assigned just above.
                dotSizeSlider.addOnChangeListener(dotSliderListener)

                dotPage.dotLineWidthSlider.addOnChangeListener(dotSliderListener)

                dotPage.dotOpacitySlider.addOnChangeListener(dotSliderListener)

                dotPage.dotToggleGroup.addOnButtonCheckedListener(dotPage.toggleListener)

                // The list is appended to, not replaced. Positions follow the add order: 0 to 4
                // are the filled square, circle, triangle, star and heart, and 5 to 8 the outline
                // square, circle, triangle and heart. Example: if dotTypes starts empty, position
                // 3 is the filled star and position 8 the outline heart.
                val shapeItems = dotPage.dotTypes

                shapeItems.add(DotTypeItem(R.drawable.dot_square_filled, "Square filled", DotType.SQUARE_FILLED))

                shapeItems.add(DotTypeItem(R.drawable.dot_circle_filled, "circle filled", DotType.CIRCLE_FILLED))

                shapeItems.add(DotTypeItem(R.drawable.dot_triangle_filled, "triangle filled", DotType.TRIANGLE_FILLED))

                shapeItems.add(DotTypeItem(R.drawable.dot_star_filled, "star filled", DotType.STAR_FILLED))

                shapeItems.add(DotTypeItem(R.drawable.dot_heart_filled, "heart filled", DotType.HEART_FILLED))

                shapeItems.add(DotTypeItem(R.drawable.dot_square, "Square", DotType.SQUARE))

                shapeItems.add(DotTypeItem(R.drawable.dot_circle, "circle", DotType.CIRCLE))

                shapeItems.add(DotTypeItem(R.drawable.dot_triangle, "triangle", DotType.TRIANGLE))

                shapeItems.add(DotTypeItem(R.drawable.dot_heart, "heart", DotType.HEART))

                // The adapter is built over the same list object, so the spinner positions are the
                // ones described above.
                val shapeAdapter = ShapeSpinnerAdapter(dotPage.context, R.layout.dot_shape_item, shapeItems)

                dotPage.dotTypeSpinner.setAdapter(shapeAdapter)

                // The dot spinner's listener gets the dot panel with 0, while the ring spinner's
                // listener gets the ring panel with 1; the number is the only difference between
                // the two constructions.
                dotPage.dotTypeSpinner.setOnItemSelectedListener(SpinnerSelectionListener(dotPage, 0))

                // Runs after the adapter and selection listener are set, so the spinner already
                // has its items when the panel's settings are bound.
                dotPage.bindDotSettings()

                pages.add(view2)

                // Ring page

                val ringPage = activity.settingsPanelViews

                ringPage.layoutInflater = inflater

                // Same pattern as the other pages: no parent, and every lookup below is under this
                // page's root.
                val root3 = inflater.inflate(R.layout.editor_ring_page, null, false)

                val ringContent = b_2.q(root3, R.id.color_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.color_container))

                b_2.q(root3, R.id.ring_off) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_off))

                b_2.q(root3, R.id.ring_on) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_on))

                val ringOpacitySlider = b_2.q(root3, R.id.push_opacity) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.push_opacity))

                val ringOpacityLabel = b_2.q(root3, R.id.ring_opacity_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_opacity_value))

                val ringRadiusSlider = b_2.q(root3, R.id.push_radius) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.push_radius))

                val ringRadiusLabel = b_2.q(root3, R.id.ring_radius_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_radius_value))

                val ringThicknessSlider = b_2.q(root3, R.id.push_thickness) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.push_thickness))

                val ringThicknessLabel = b_2.q(root3, R.id.ring_thickness_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_thickness_value))

                val ringToggleGroup = b_2.q(root3, R.id.ring_toggle_group) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_toggle_group))

                val ringTypeSpinner = b_2.q(root3, R.id.ring_type_spinner) as ManualSelectSpinner?
                    ?: throw NullPointerException("Missing required view with ID: " + root3.resources.getResourceName(R.id.ring_type_spinner))

                val view3 = root3 as NestedScrollView

                // The generic fields map as follows: primary is radius, secondary is thickness and
                // tertiary is opacity, for both sliders and labels. Putting a view into a
                // different field changes what the panel treats it as.
                ringPage.toggleGroup = ringToggleGroup

                ringPage.primarySlider = ringRadiusSlider

                ringPage.secondarySlider = ringThicknessSlider

                ringPage.tertiarySlider = ringOpacitySlider

                ringPage.optionSpinner = ringTypeSpinner

                ringPage.primaryLabel = ringRadiusLabel

                ringPage.secondaryLabel = ringThicknessLabel

                ringPage.tertiaryLabel = ringOpacityLabel

                ringPage.contentContainer = ringContent

                ringToggleGroup.addOnButtonCheckedListener(ringPage.toggleListener)

                val ringSliderListener = ringPage.sliderListener

                ringPage.primarySlider.addOnChangeListener(ringSliderListener)

                ringPage.secondarySlider.addOnChangeListener(ringSliderListener)

                ringPage.tertiarySlider.addOnChangeListener(ringSliderListener)

                val ringContext = ringPage.context

                // Spinner positions follow the order of the ring_types string array, so reordering
                // that array changes which ring type each position selects.
                val ringTypes = ringContext.resources.getStringArray(R.array.ring_types)

                ringPage.optionSpinner.setAdapter(ArrayAdapter(ringContext, R.layout.spinner_item, ringTypes))

                ringPage.optionSpinner.setOnItemSelectedListener(SpinnerSelectionListener(ringPage, 1))

                // Runs after the spinner has its adapter and all listeners are attached, as on the
                // other pages.
                ringPage.bindSettings()

                pages.add(view3)

                // Outer lines page

                val outerPage = activity.footerPanelViews

                outerPage.layoutInflater = inflater

                // The lookup order below differs from the field mapping further down; only the
                // assignments decide what each view is used for.
                val root4 = inflater.inflate(R.layout.editor_outer_lines_page, null, false)

                val outerContent = b_2.q(root4, R.id.color_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.color_container))

                b_2.q(root4, R.id.radio_direction_left_side) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.radio_direction_left_side))

                val outerAnimSpeedSlider = b_2.q(root4, R.id.push_outer_animSpeed) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_animSpeed))

                b_2.q(root4, R.id.outer_lines_off) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_lines_off))

                b_2.q(root4, R.id.outer_lines_on) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_lines_on))

                b_2.q(root4, R.id.outer_lines_rotation_off) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_lines_rotation_off))

                b_2.q(root4, R.id.outer_lines_rotation_on) as MaterialButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_lines_rotation_on))

                val outerDirectionGroup = b_2.q(root4, R.id.outer_direction_group) as RadioGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_direction_group))

                val outerAnimSpeedLabel = b_2.q(root4, R.id.outer_anim_speed_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_anim_speed_value))

                val outerGapSlider = b_2.q(root4, R.id.push_outer_gapSlider) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_gapSlider))

                val outerGapLabel = b_2.q(root4, R.id.outer_gap_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_gap_value))

                val outerLengthSlider = b_2.q(root4, R.id.push_outer_lengthSlider) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_lengthSlider))

                val outerLengthLabel = b_2.q(root4, R.id.outer_length_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_length_value))

                val outerOpacitySlider = b_2.q(root4, R.id.push_outer_opacitySlider) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_opacitySlider))

                val outerOpacityLabel = b_2.q(root4, R.id.outer_opacity_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_opacity_value))

                val outerRotationToggleGroup = b_2.q(root4, R.id.outer_rotation_toggle_group) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_rotation_toggle_group))

                val outerRotationSlider = b_2.q(root4, R.id.push_outer_rotationSlider) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_rotationSlider))

                val outerRotationLabel = b_2.q(root4, R.id.outer_rotation_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_rotation_value))

                val outerThicknessSlider = b_2.q(root4, R.id.push_outer_thick) as Slider?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.push_outer_thick))

                val outerThicknessLabel = b_2.q(root4, R.id.outer_thickness_value) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_thickness_value))

                val outerLinesToggleGroup = b_2.q(root4, R.id.outer_lines_toggle_group) as MaterialButtonToggleGroup?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_lines_toggle_group))

                val outerCardHolder = b_2.q(root4, R.id.outer_cards) as View?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outer_cards))

                val outerTopCard = b_2.q(outerCardHolder, R.id.outer_top_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + outerCardHolder.resources.getResourceName(R.id.outer_top_card))

                val outerLeftCard = b_2.q(outerCardHolder, R.id.outer_left_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + outerCardHolder.resources.getResourceName(R.id.outer_left_card))

                val outerRightCard = b_2.q(outerCardHolder, R.id.outer_right_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + outerCardHolder.resources.getResourceName(R.id.outer_right_card))

                val outerBottomCard = b_2.q(outerCardHolder, R.id.outer_bottom_card) as MaterialCardView?
                    ?: throw NullPointerException("Missing required view with ID: " + outerCardHolder.resources.getResourceName(R.id.outer_bottom_card))

                outerCardHolder as LinearLayout

                // This id is also used for the inner-lines settings container. It is resolved here
                // within the outer lines root only.
                val outerSettingsContainer = b_2.q(root4, R.id.outline_container) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.outline_container))

                b_2.q(root4, R.id.radio_direction_right_side) as RadioButton?
                    ?: throw NullPointerException("Missing required view with ID: " + root4.resources.getResourceName(R.id.radio_direction_right_side))

                val view4 = root4 as NestedScrollView

                // Sliders and labels share one numbering: first is gap, second thickness, third
                // length, fourth rotation, fifth opacity and sixth animation speed. Example:
                // fourthSlider and fourthLabel both belong to rotation.
                outerPage.firstSlider = outerGapSlider

                outerPage.secondSlider = outerThicknessSlider

                outerPage.thirdSlider = outerLengthSlider

                outerPage.fourthSlider = outerRotationSlider

                outerPage.fifthSlider = outerOpacitySlider

                outerPage.sixthSlider = outerAnimSpeedSlider

                // Cards follow a different numbering: first is top, second left, third right and
                // fourth bottom; fourthCard, the bottom one, is assigned first.
                outerPage.fourthCard = outerBottomCard

                outerPage.firstCard = outerTopCard

                outerPage.secondCard = outerLeftCard

                outerPage.thirdCard = outerRightCard

                // The primary toggle group is the outer lines group, the secondary one is the
                // rotation group, and radioGroup is the direction group.
                outerPage.primaryToggleGroup = outerLinesToggleGroup

                outerPage.secondaryToggleGroup = outerRotationToggleGroup

                outerPage.radioGroup = outerDirectionGroup

                outerPage.firstLabel = outerGapLabel

                outerPage.secondLabel = outerThicknessLabel

                outerPage.thirdLabel = outerLengthLabel

                outerPage.fourthLabel = outerRotationLabel

                outerPage.fifthLabel = outerOpacityLabel

                outerPage.sixthLabel = outerAnimSpeedLabel

                outerPage.contentContainer = outerContent

                outerPage.settingsContainer = outerSettingsContainer

                // Each toggle group and the radio group get their own listener from the panel,
                // while the six sliders share one listener and the four cards share another.
                outerLinesToggleGroup.addOnButtonCheckedListener(outerPage.primaryToggleListener)

                outerPage.secondaryToggleGroup.addOnButtonCheckedListener(outerPage.secondaryToggleListener)

                outerPage.radioGroup.setOnCheckedChangeListener(outerPage.checkedChangeListener)

                val outerSliderListener = outerPage.sliderListener

                outerPage.firstSlider.addOnChangeListener(outerSliderListener)

                outerPage.secondSlider.addOnChangeListener(outerSliderListener)

                outerPage.thirdSlider.addOnChangeListener(outerSliderListener)

                outerPage.fourthSlider.addOnChangeListener(outerSliderListener)

                outerPage.fifthSlider.addOnChangeListener(outerSliderListener)

                outerPage.sixthSlider.addOnChangeListener(outerSliderListener)

                val outerCardListener = outerPage.cardClickListener

                outerPage.fourthCard.setOnClickListener(outerCardListener)

                outerPage.firstCard.setOnClickListener(outerCardListener)

                outerPage.secondCard.setOnClickListener(outerCardListener)

                outerPage.thirdCard.setOnClickListener(outerCardListener)

                // Bound last, after every view and listener of this page is set, the same order
                // the other three pages use.
                outerPage.bindSettings()

                pages.add(view4)

                // All four pages are built before the adapter exists; the adapter only receives
                // the finished list.
                val adapter = MultiTypeAdapter(pages)

                activity.viewPager.adapter = adapter

                // Swiping is turned off, so the page changes only through the tab layout or
                // through code.
                activity.viewPager.isUserInputEnabled = false

                activity.tabLayout.addOnTabSelectedListener(TabSelectedListener(activity, 0))

                // Attached after the pager has its adapter, which is required:
                // TabLayoutMediator.attach() throws IllegalStateException when the pager has no
                // adapter.
                TabLayoutMediator(
                    activity.tabLayout,
                    activity.viewPager,
                    CarouselBinding(adapter, 16)
                ).attach()

                val sdk = Build.VERSION.SDK_INT

                // The same receiver and the same action are registered on both API paths below;
                // only the registration call differs.
                val receiver = activity.overlayStatusReceiver

                // API 33 introduced the exported and not-exported receiver flags. From that level
                // on, registration goes through ContextCompat, not exported.
                if (sdk >= Build.VERSION_CODES.TIRAMISU) {

                    ContextCompat.registerReceiver(
                        activity,
                        receiver,
                        IntentFilter("action_overlay_status"),
                        ContextCompat.RECEIVER_NOT_EXPORTED
                    )

                } else {

                    // Below API 33 the two-argument registerReceiver() is used, which takes no
                    // export flag.
                    activity.registerReceiver(
                        receiver,
                        IntentFilter("action_overlay_status")
                    )

                }

                // Shown last, so the layout becomes visible only once every page, listener and the
                // receiver are set up. If any lookup above throws, this line is never reached; a
                // null mainLayout is skipped.
                activity.mainLayout?.visibility = View.VISIBLE

            }

            8 -> {

                val input = target as TextInputEditText

                // Puts a fixed error message on the field; no other state of the field is changed.
                input.error = "Name already Exists"

            }

            9 -> {

                val dialog = target as androidx.appcompat.app.AlertDialog

                // Dismisses the dialog cast from the target; nothing else is done.
                dialog.dismiss()

            }

            10 -> {

                val fragment = target as CrosshairFragment

                val controller = fragment.activity.controller

                if (controller != null) {

                    // Nothing happens when the controller or its fourth value is null. A non-null
                    // value of another type throws at this cast.
                    val progress = controller.fourth as LoadingProgressController?

                    progress?.updateState(3)

                }

            }

            11 -> {

                val task = target as LoadCrosshairsTask

                // Inserts a placeholder item at progressIndex and shifts later items up by one.
                // Under the List contract the index must be from 0 to the current size. Example:
                // with 3 items, index 3 appends at the end, and index 1 moves the old item 1 to
                // position 2.
                val items = task.owner.crosshairs

                val index = task.progressIndex

                val currentItem = task.currentItem

                items.add(
                    index,
                    CrossHairItem(
                        "name",
                        "tag",
                        currentItem,
                        false
                    )
                )

            }

            12 -> {

                val task = target as SideSheetRestoreTask

                // The flag is cleared first, so it is already false when continueSettlingToState()
                // is called below.
                task.settling = false

                val sheet = task.behavior as SideSheetBehavior<*>

                val helper = sheet.viewDragHelper

                // continueSettling() is called only when the drag helper exists. If it reports
                // that the view is still moving, settling goes on toward the same targetState.
                if (helper != null && helper.continueSettling()) {

                    task.continueSettlingToState(task.targetState)

                } else if (sheet.state == 2) {

                    // Reached only when the helper is null or reports no further settling, and
                    // only when the sheet's state equals 2.
                    sheet.setStateInternal(task.targetState)

                }

            }

            13 -> {

                val activity = target as ComponentActivity

                // Asks the platform to rebuild the options menu; the menu is not rebuilt inside
                // this call.
                activity.invalidateOptionsMenu()

            }

            14 -> {

                val executor = target as androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl

                val pending = executor.runnable

                if (pending != null) {

                    // The runnable runs before the field is cleared. If it throws, it stays set and
                    // would run again on the next dispatch.
                    pending.run()

                    // Cleared only after a run that returned normally, so a runnable is not run
                    // twice by two dispatches that both complete.
                    executor.runnable = null

                }

            }

            15 -> {

                (target as androidx.activity.FullyDrawnReporter).fullyDrawnReported()

            }

            16 -> {

                // The font work is in its own method, so its early return ends only that work and
                // not run().
                loadEmojiFont()

            }

            17 -> {

                val owner = target as androidx.lifecycle.ProcessLifecycleOwner

                // Example: resumed 0, started 0 and pauseSent false gives ON_PAUSE, then ON_STOP,
                // leaving pauseSent and stopSent true. Resumed 0 and started 1 gives only
                // ON_PAUSE. Resumed 1 with pauseSent still false gives nothing.
                val resumed = owner.resumedCounter

                val registry = owner.registry

                // ON_PAUSE is dispatched only when no activity is resumed. Because pauseSent is set
                // here, the same pass can go on to dispatch ON_STOP when none is started either.
                if (resumed == 0) {

                    owner.pauseSent = true

                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)

                }

                // ON_STOP needs both startedCounter at 0 and pauseSent set. stopSent is set only
                // after ON_STOP has been dispatched.
                if (owner.startedCounter == 0 && owner.pauseSent) {

                    registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)

                    owner.stopSent = true

                }

            }

            18 -> {

                // The stream is handed to StreamUtils.closeQuietly(); this branch does nothing
                // else with it.
                StreamUtils.closeQuietly(target as ByteArrayInputStream)

            }

            19 -> {

                val task = target as com.airbnb.lottie.LottieTask

                // A null result means the task has not finished; no listener is called and nothing
                // is logged.
                val result = task.result

                if (result != null) {

                    val composition = result.value

                    if (composition != null) {

                        // The listener list is copied under the task's lock and the callbacks run
                        // while that lock is held. Because the loop walks the copy, a listener
                        // that adds or removes listeners does not disturb this pass.
                        synchronized(task) {

                            for (listener in ArrayList(task.successListeners)) {

                                listener.onResult(composition)

                            }

                        }

                    } else {

                        val failure = result.exception

                        synchronized(task) {

                            val listeners = ArrayList(task.failureListeners)

                            // With no failure listener the error is logged as a warning, so it is
                            // still recorded somewhere.
                            if (listeners.isEmpty()) {

                                Logger.warning(
                                    "Lottie encountered an error but no failure listener was added:",
                                    failure
                                )

                            } else {

                                for (listener in listeners) {

                                    listener.onResult(failure)

                                }

                            }

                        }

                    }

                }

            }

            20 -> {

                val field: View = target as EditText

                // Focus is requested now; the posted runnable runs later from the view's message
                // queue, after this branch has returned.
                field.requestFocus()

                field.post(
                    com.google.android.material.bottomappbar.a_2(field, 1)
                )

            }

            21 -> {

                val controller = target as AppDialogController

                // Nothing starts when first is null. The second and third values are cast only
                // after that check, so they are not checked at all when first is null.
                val runner = controller.first as TransitionRunner?

                if (runner != null) {

                    runner.start(
                        controller.second as TransitionSpec,
                        controller.third as View,
                        true
                    )

                }

            }

            22 -> {

                val delegate = target as com.google.android.material.textfield.ClearTextEndIconDelegate

                // Runs the end icon animation with true; nothing else is changed.
                delegate.animateIcon(true)

            }

            23 -> {

                val delegate = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate

                // The popup state is read once and used for both calls, so setEndIconChecked() and
                // dropdownPopupDirty always agree.
                val open = delegate.autoCompleteTextView.isPopupShowing

                delegate.setEndIconChecked(open)

                delegate.dropdownPopupDirty = open

            }

            24 -> {

                val layout = target as TextInputLayout

                // Only the input frame is asked to lay out again; this happens on a later layout
                // pass, not inside this call.
                layout.inputFrame.requestLayout()

            }

            25 -> {

                com.monetization.ads.mediation.banner.e_2.b(target as com.monetization.ads.mediation.banner.d_2)

            }

            26 -> {

                val holder = target as LoadingHolder

                // The holder's progress value must be a LoadingProgressController, or this cast
                // throws before refresh() is called.
                val progress = holder.progress as LoadingProgressController

                progress.refresh()

            }

            27 -> {

                val action = target as Function0<*>

                // The function's return value is discarded.
                action.invoke()

            }

            28 -> {

                val task = target as io.appmetrica.analytics.impl.e_2

                task.a()

            }

            else -> {

                // Default branch, taken for every id outside 0 to 28.
                io.appmetrica.analytics.impl.e2_2.a(target as io.appmetrica.analytics.impl.e2_2)

            }

        }

    }

    /**
     * Loads the emoji font through a FontRequestMetadataLoader and reports the outcome to its
     * callback: onLoaded with the built metadata, or onFailed with the error, each called under
     * the loader's lock. Every failure after the first check, whether a bad status, a missing file
     * or a failed metadata read, ends in the one outer catch, and cleanUp() follows both outcomes.
     */
    private fun loadEmojiFont() {

        val loader = target as androidx.emoji2.text.FontRequestMetadataLoader

        synchronized(loader.lock) {

            // Returns without loading when the callback is already null. Neither onLoaded nor onFailed
            // is called in that case, and cleanUp() is not called either.
            if (loader.callback == null) {

                return

            }

        }

        try {

            // The font is fetched outside the lock, so the lock is not held while the font is
            // looked up.
            val fontInfo = loader.retrieveFontInfo()

            val status = fontInfo.resultCode

            if (status == 2) {

                synchronized(loader.lock) {

                }

            }

            // Any status other than 0 fails. Example: status 1 throws with the message "fetchFonts
            // result is not OK. (1)", and the outer catch passes that exception to onFailed before
            // calling cleanUp().
            if (status != 0) {

                throw RuntimeException(
                    "fetchFonts result is not OK. (" +
                            status +
                            ")"
                )

            }

            val metadata = try {

                TraceSupport.apiLevel

                // Two trace sections nest here. On success the inner one ends after the metadata
                // object is built and the outer one after this whole block; on failure each catch
                // ends the section open at its level and rethrows, so each beginSection is ended
                // once.
                Trace.beginSection(
                    "EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface"
                )

                // The typeface is built from the single fetched font entry, with 0 as the third
                // argument.
                val typeface = TypefaceLoader.impl.createTypeface(
                    loader.context,
                    arrayOf(fontInfo),
                    0
                )

                val buffer = TypefaceCompatUtil.mmap(
                    loader.context,
                    fontInfo.uri
                )

                // A null buffer or a null typeface throws before the inner section has begun, so
                // only the outer catch ends a section in this case.
                if (buffer == null || typeface == null) {

                    throw RuntimeException(
                        "Unable to open file."
                    )

                }

                val created = try {

                    Trace.beginSection(
                        "EmojiCompat.MetadataRepo.create"
                    )

                    // The metadata list is read from the mapped buffer and paired with the
                    // typeface. If the read throws, the inner catch ends its section and rethrows
                    // to the outer catch.
                    AppController(
                        typeface,
                        MetadataListReader.read(buffer)
                    )

                } catch (t: Throwable) {

                    TraceSupport.apiLevel

                    Trace.endSection()

                    throw t

                }

                Trace.endSection()

                created

            } catch (t: Throwable) {

                TraceSupport.apiLevel

                Trace.endSection()

                throw t

            }

            Trace.endSection()

            // The callback is read again under the lock because it can change after the first check. A
            // null here means the loaded metadata is simply dropped.
            synchronized(loader.lock) {

                // onLoaded runs while the lock is held, so the callback cannot be replaced between
                // the null check and the call.
                loader.callback?.onLoaded(metadata)

            }

            // cleanUp() is called on both the success path and the failure path.
            loader.cleanUp()

        } catch (t: Throwable) {

            synchronized(loader.lock) {

                // onFailed is called under the same lock and is skipped if the callback has
                // already been cleared by then.
                loader.callback?.onFailed(t)

            }

            // Called after the lock is released, as on the success path.
            loader.cleanUp()

        }

    }

}
