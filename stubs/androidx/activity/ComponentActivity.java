/* Stand-in for androidx.activity.ComponentActivity: the base of the app's activities, on the framework Activity. */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 0xA000;
    private final List<ActivityResultCallback> resultCallbacks = new ArrayList<>();

    /** Starts activities for a result: the callback gets an ActivityResult. */
    public ActivityResultLauncher registerForActivityResult(ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        // In this stub, request codes run upward from 0xA000 in registration order, and
        // registration is allowed at any time; AndroidX's registry picks its own codes and refuses
        // a registration made once the activity is started.
        int requestCode = FIRST_REQUEST_CODE + resultCallbacks.size();
        resultCallbacks.add(callback);
        return new ActivityResultLauncher<Intent>() {
            @Override
            public void launch(Intent input) {
                startActivityForResult(input, requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index >= 0 && index < resultCallbacks.size()) {
            resultCallbacks.get(index).onActivityResult(new ActivityResult(resultCode, data));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The report-fully-drawn executor: the pending runnable. */
    public static class ReportFullyDrawnExecutorImpl {
        public Runnable runnable;
    }
}
