/* Stand-in for androidx.activity's ActivityResultLauncher: starts the activity of its registration. */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
