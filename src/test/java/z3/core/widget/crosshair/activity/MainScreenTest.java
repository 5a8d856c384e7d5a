package z3.core.widget.crosshair.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import z3.core.widget.crosshair.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void drawerClosesOnAnItemAndRecordsIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());

        activity.navigationView.getChildAt(1).performClick();

        assertEquals(View.GONE, activity.navigationView.getVisibility());
        assertEquals(R.id.nav_settings, activity.selectedItemId);
    }
}
