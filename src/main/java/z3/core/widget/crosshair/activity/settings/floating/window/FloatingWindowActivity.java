package z3.core.widget.crosshair.activity.settings.floating.window;

import androidx.appcompat.app.AppCompatActivity;

import z3.core.widget.crosshair.R;

/** The floating window's settings screen; the control panel takes its D-pad images from here. */
public class FloatingWindowActivity extends AppCompatActivity {
    /** D-pad arrow images, indexed by the stored dpadStylePosition. */
    public static final int[] BASIC_DPADS = {R.drawable.dpad_basic};
    /** D-pad arrow images for premium users, indexed by dpadStyleProPosition. */
    public static final int[] PRO_DPADS = {R.drawable.dpad_pro};
}
