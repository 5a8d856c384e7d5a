/*
 * Robolectric test of the update snackbar in AppController. For each state it shows a TSnackBar in
 * the container passed in and swaps it out when a new state arrives. A clicked action sends the
 * state number to the callback, and the dismissed snackbar can be shown again.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import z3.core.widget.crosshair.tsnackbar.TSnackBar;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {
    @Test
    public void updateSnackbarShowsAtTopAndItsActionTellsTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        List<Integer> actions = new ArrayList<>();
        // The callback records the state numbers that actions pass back.
        AppController controller = new AppController(activity, container, actions::add);

        controller.showUpdateSnackbar(4);
        // fourth holds the snackbar now on screen; state 4 shows the Loading... message.
        TSnackBar loading = (TSnackBar) controller.fourth;
        assertSame(container, loading.layout.getParent());
        assertEquals("Loading...", ((TextView) container.findViewById(z3.core.widget.crosshair.R.id.snackbar_text)).getText().toString());

        // A new state replaces the snackbar on screen.
        controller.showUpdateSnackbar(1);
        TSnackBar downloaded = (TSnackBar) controller.fourth;
        // The loading snackbar's layout is detached and one child remains, so a new state does not
        // stack snackbars.
        assertNull(loading.layout.getParent());
        assertEquals(1, container.getChildCount());
        assertEquals("An update has just been downloaded.", downloaded.layout.messageView.getText().toString());

        // RESTART asks the callback for state 1's action and dismisses the snackbar.
        View restart = container.findViewById(z3.core.widget.crosshair.R.id.snackbar_action);
        assertEquals("RESTART", ((TextView) restart).getText().toString());
        restart.performClick();
        assertEquals(List.of(1), actions);
        // After the click the container is empty without any looper idle, so dismissal removes the
        // layout at once.
        assertEquals(0, container.getChildCount());

        // Any other state shows the stored snackbar again.
        controller.showUpdateSnackbar(0);
        // The stored downloaded snackbar, not a new one, is reattached to the same container.
        assertSame(container, downloaded.layout.getParent());
    }
}
