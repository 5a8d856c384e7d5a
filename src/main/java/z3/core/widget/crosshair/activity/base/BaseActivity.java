package z3.core.widget.crosshair.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import app.dispatch2.TaskDispatchRunnable;

/** The base of the app's screens that start the crosshair overlay, which needs the draw-over-apps permission. */
public class BaseActivity extends AppCompatActivity {
    /** Opens PermissionActivity; its answer comes back as onAccessGranted or onAccessDenied. */
    public ActivityResultLauncher permissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> new TaskDispatchRunnable(24, this, result).run());
    }

    public static boolean hasOverlayPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Told with the request code when the overlay permission was given; a screen that starts the overlay acts on it. */
    public void onAccessGranted(int requestCode) {
    }

    /** Told with the request code when the overlay permission was refused. */
    public void onAccessDenied(int requestCode) {
    }
}
