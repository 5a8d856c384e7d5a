package z3.core.widget.crosshair.activity.settings;

import android.content.Intent;
import android.os.Bundle;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;
import z3.core.widget.crosshair.activity.settings.floating.FloatingMiniCircleActivity;
import z3.core.widget.crosshair.activity.settings.floating.window.FloatingWindowActivity;

/**
 * The app's settings screen, opened from the main screen's snackbar action 2 and its drawer: it leads to the
 * overlay's control panel style and mini circle settings.
 */
public class CoreSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_core_settings);
        findViewById(R.id.floatingWindowSettings).setOnClickListener(
                v -> startActivity(new Intent(this, FloatingWindowActivity.class)));
        findViewById(R.id.miniCircleSettings).setOnClickListener(
                v -> startActivity(new Intent(this, FloatingMiniCircleActivity.class)));
    }
}
