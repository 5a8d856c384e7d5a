/* Stand-in for androidx.activity's ActivityResultLauncher: starts the activity of its registration. */
package androidx.activity.result;

import android.content.Intent;

public abstract class ActivityResultLauncher {
    public abstract void launch(Intent input);
}
