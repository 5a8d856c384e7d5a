package z3.core.widget.crosshair.activity.settings;

import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The app's settings screen, opened from the main screen's snackbar action 2. */
public class CoreSettingsActivity extends BaseActivity {
}
