/* Stand-in for androidx.activity's ActivityResult: the result code and data Intent an activity gave back. */
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int b;
    public final Intent c;

    public ActivityResult(int resultCode, Intent data) {
        this.b = resultCode;
        this.c = data;
    }

    public int getResultCode() {
        return b;
    }

    public Intent getData() {
        return c;
    }
}
