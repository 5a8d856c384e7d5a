/* Stand-in for androidx.activity's ActivityResultContracts: StartActivityForResult (an Intent in, an ActivityResult back). */
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    private ActivityResultContracts() {
    }

    public static final class StartActivityForResult {
    }
}
