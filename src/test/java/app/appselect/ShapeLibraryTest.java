/*
 * Robolectric tests for the shape library sheet, opened by clicking btnPickColor on MainActivity.
 * The tests cover filling the AppStore crosshairs table from loading_steps_tasks with progress in
 * a top snackbar, applying a tapped shape to the crosshair fragment, offering and running a refill
 * when the stored crosshair_db_version is older, long-press favourites and closing from the title.
 * holdWorker() blocks a background task on a latch so a test can see the loading state before
 * releasing it. touch() lays the window out and sends real touch events to a row's centre.
 */
package app.appselect;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.shown;
import static z3.core.widget.crosshair.Screens.waitUntil;

import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.a_2;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.crosshair.CrosshairFragment;
import app.db.AppStore;
import z3.core.widget.crosshair.App;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

/** The shape library sheet, opened from the BASIC tab's shape button. */
@RunWith(RobolectricTestRunner.class)
public class ShapeLibraryTest {
    private ActivityController<MainActivity> screen;
    private MainActivity activity;

    /**
     * The activity is built only when missing, so a test that built it already or reopens the
     * sheet keeps the same activity and screen controller.
     */
    private ShapeLibraryDialog open() {
        if (activity == null) {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            activity = screen.get();
        }
        activity.findViewById(R.id.btnPickColor).performClick();
        shadowOf(getMainLooper()).idle();
        ShapeLibraryDialog sheet = shown(activity.crosshairFragment.getChildFragmentManager(), ShapeLibraryDialog.class);
        assertNotNull("the shape library did not open", sheet);
        return sheet;
    }

    /** Holds the one background worker the app's tasks run on, until the latch is released. */
    private static CountDownLatch holdWorker() {
        CountDownLatch release = new CountDownLatch(1);
        // The overridden o() parks on the latch. If interrupted it restores the thread's interrupt
        // flag and returns null rather than waiting on.
        new a_2(0) {
            @Override
            public Object o() {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return null;
            }
        }.p();
        return release;
    }

    /**
     * Returns null when the coordinator holds no snackbar_text view, which the tests read as the
     * snackbar being gone.
     */
    private static String snackbarText(ShapeLibraryDialog sheet) {
        TextView text = sheet.coordinator.findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static void touch(ViewGroup list, int position, int action) {
        // the sheet is laid out now, so that the rows have their places
        View decor = list.getRootView();
        // The window is measured 480 px wide exactly and up to 800 px high, then laid out, so each
        // row has real bounds before the touch.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        View row = list.getChildAt(position);
        // The event lands at the row's centre, for example x 240 for a row at left 0 and width
        // 480.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * The bundled list: its length is the expected row count after a load, and its entries are the
     * img values stored per row.
     */
    private static String[] bundled() {
        return App.instance.getResources().getStringArray(R.array.loading_steps_tasks);
    }

    @Test
    public void firstOpenFillsTheLibraryStepByStepUnderTheTopSnackbar() throws InterruptedException {
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        activity = screen.get();
        // The worker is held before the sheet opens, so the load cannot advance and the snackbar
        // shows step 0 of the bundled count at 0%.
        CountDownLatch worker = holdWorker();
        ShapeLibraryDialog sheet = open();

        assertEquals("Loading... (0/" + bundled().length + ") - 0%", snackbarText(sheet));
        assertEquals(View.VISIBLE, sheet.progress.getVisibility());
        // Releasing the latch lets the load finish. Afterwards rows, table size and the stored
        // version 1 must match the bundled list.
        worker.countDown();
        waitUntil(() -> !sheet.adapter.isLoading);

        assertEquals(bundled().length, sheet.recycler.getChildCount());
        assertEquals(bundled().length, new AppStore(activity).getAll().size());
        assertEquals(1, CrosshairSettings.getInstance().preferences.getInt("crosshair_db_version", 0));
        assertEquals(View.GONE, sheet.progress.getVisibility());
        waitUntil(() -> snackbarText(sheet) == null);
    }

    @Test
    public void aTapWaitsForTheLoadThenAppliesTheShapeToTheBasicTab() throws InterruptedException {
        ShapeLibraryDialog sheet = open();
        // The rows must exist before the touch has a target. The worker is held next so a load is
        // still running when the tap arrives.
        waitUntil(() -> sheet.recycler.getChildCount() > 0);
        CountDownLatch worker = holdWorker();
        touch(sheet.recycler, 0, MotionEvent.ACTION_DOWN);
        touch(sheet.recycler, 0, MotionEvent.ACTION_UP);
        // A tap during loading only shows this toast and does not apply the shape.
        assertEquals("Please wait while Database updating.", ShadowToast.getTextOfLatestToast());
        worker.countDown();
        waitUntil(() -> !sheet.adapter.isLoading);

        touch(sheet.recycler, 2, MotionEvent.ACTION_DOWN);
        touch(sheet.recycler, 2, MotionEvent.ACTION_UP);

        CrosshairSettings settings = CrosshairSettings.getInstance();
        // A tap on row 2 after loading stores that row's image and position, and the crosshair
        // fragment gets a bitmap 48 px wide.
        assertEquals(bundled()[2], settings.preferences.getString("crossHairImg", null));
        assertEquals(2, settings.preferences.getInt("selectedCrosshairPosition", -1));
        CrosshairFragment basic = activity.crosshairFragment;
        assertEquals(48, basic.crossHairBitmap.getWidth());
    }

    @Test
    public void aNewerBundledVersionIsOfferedAndItsActionRefillsTheTable() throws InterruptedException {
        // Stored version 0 and a single hand-inserted row make the sheet open on that one row with
        // the update action offered.
        App.instance.getSharedPreferences("crosshair_settings", 0).edit().putInt("crosshair_db_version", 0).commit();
        AppStore store = new AppStore(App.instance);
        store.getWritableDatabase().execSQL("INSERT INTO crosshairs (name, tag, img, fav) VALUES (?, ?, ?, ?)",
                new Object[] {"name", "tag", bundled()[0], 0});
        store.close();

        ShapeLibraryDialog sheet = open();
        assertEquals(1, sheet.recycler.getChildCount());
        View action = sheet.coordinator.findViewById(R.id.snackbar_action);
        assertEquals(View.VISIBLE, action.getVisibility());

        action.performClick();
        // The action starts a refill. When it ends, the table holds the whole bundled list and the
        // version is 1.
        assertTrue(snackbarText(sheet).startsWith("Updating..."));
        waitUntil(() -> !sheet.adapter.isLoading);
        assertEquals(bundled().length, new AppStore(activity).getAll().size());
        assertEquals(1, CrosshairSettings.getInstance().preferences.getInt("crosshair_db_version", 0));
        waitUntil(() -> snackbarText(sheet) == null);
        // A pause and resume followed by idling must not bring the finished update's snackbar
        // back.
        screen.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(null, snackbarText(sheet));

        sheet.dismiss();
        ShapeLibraryDialog again = open();
        // A fresh sheet on the same activity must no longer consider an update pending.
        assertFalse(again.updatePending);
    }

    @Test
    public void aLongPressTogglesTheFavouriteOfEveryRowWithThatImage() throws InterruptedException {
        ShapeLibraryDialog sheet = open();
        waitUntil(() -> !sheet.adapter.isLoading);
        touch(sheet.recycler, 1, MotionEvent.ACTION_DOWN);
        // Holding the press for a second of looper time makes the down and up a long press rather
        // than a tap.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        touch(sheet.recycler, 1, MotionEvent.ACTION_UP);

        Cursor cursor = new AppStore(activity).getReadableDatabase()
                .rawQuery("SELECT fav FROM crosshairs WHERE img = ?", new String[] {bundled()[1]});
        assertTrue(cursor.moveToFirst());
        assertEquals(1, cursor.getInt(0));
        cursor.close();
        // The in-memory item and the row's iconPayment view must show the favourite too.
        assertTrue(sheet.crosshairs.get(1).favorite);
        assertEquals(View.VISIBLE, sheet.recycler.getChildAt(1).findViewById(R.id.iconPayment).getVisibility());
    }

    @Test
    public void itsTitleClosesTheSheet() {
        ShapeLibraryDialog sheet = open();
        assertTrue(sheet.getDialog().isShowing());
        // The app bar is hidden while the sheet is open and visible again once the title closes
        // it.
        assertEquals(View.GONE, activity.appBar.getVisibility());

        sheet.getView().findViewById(R.id.title).performClick();
        shadowOf(getMainLooper()).idle();

        assertFalse(sheet.getDialog().isShowing());
        assertEquals(View.VISIBLE, activity.appBar.getVisibility());
        assertFalse(activity.crosshairFragment.getChildFragmentManager().getFragments().contains(sheet));
    }
}
