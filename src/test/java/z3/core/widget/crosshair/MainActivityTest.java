/*
 * Smoke test that launching MainActivity sets the application's static instance and shows a start
 * button labelled START.
 */
package z3.core.widget.crosshair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import z3.core.widget.crosshair.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsMainScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Application subclass stores itself in the static field when it is created.
        assertNotNull(App.instance);
        Button start = activity.findViewById(R.id.startButton);
        assertEquals("START", start.getText().toString());
    }
}
