package z3.core.widget.crosshair;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import crosshair.CrosshairListFragment;
import z3.core.widget.crosshair.activity.MainActivity;

/** What the tests share to reach the main screen's parts and to wait for the app's background work. */
public final class Screens {
    private Screens() {
    }

    /** The fragment of that type the manager shows, or null. */
    public static <T> T shown(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** The fragment of that type the main screen shows, or null. */
    public static <T> T shown(MainActivity activity, Class<T> type) {
        return shown(activity.getSupportFragmentManager(), type);
    }

    /** Selects the main screen's CUSTOM tab, as a user does, and returns its list. */
    public static CrosshairListFragment customTab(MainActivity activity) {
        activity.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        CrosshairListFragment list = shown(activity, CrosshairListFragment.class);
        assertNotNull("no CUSTOM tab", list);
        return list;
    }

    /** Stores the crosshairs (or their JSON trees) as the CUSTOM tab's JSON list, with the database off. */
    public static void storeJson(Object... list) {
        CrosshairSettings.getInstance().editor.putBoolean("isDatabaseEnabled", false)
                .putString("settings", new Gson().toJson(Arrays.asList(list))).commit();
    }

    /** Runs the main looper until the condition holds (what a background worker posts back runs), for 5 s at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
