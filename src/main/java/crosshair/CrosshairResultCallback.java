/*
 * Bridges the Activity Result API to CrosshairListFragment: it reads the returned code and, for
 * edit or delete, the CustomCrosshair parceled under the settings extra, then calls
 * onCrosshairResult on the fragment it was built with.
 */
package crosshair;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import z3.core.widget.crosshair.db.room.model.CustomCrosshair;

public final class CrosshairResultCallback implements ActivityResultCallback {
    public final CrosshairListFragment fragment;

    public CrosshairResultCallback(CrosshairListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int crosshairResultCode = activityResult.getResultCode();
        // Only delete and edit reach the fragment here; a new-item code is dropped.
        if (crosshairResultCode == CrosshairListFragment.RESULT_CODE_DELETE || crosshairResultCode == CrosshairListFragment.RESULT_CODE_EDIT) {
            Intent intent = activityResult.getData();
            // A result with no Intent carries no crosshair, so it is ignored.
            if (intent != null) {
                fragment.onCrosshairResult(crosshairResultCode, (CustomCrosshair) intent.getParcelableExtra("settings"));
            }
        }
    }
}
