package z3.core.widget.crosshair.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Asks for the draw-over-apps permission: opens the system's page for it and finishes with RESULT_OK when it
 * was given, RESULT_CANCELED when not.
 */
public class PermissionActivity extends Activity {
    private static final int REQUEST_OVERLAY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(BaseActivity.hasOverlayPermission(this) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
