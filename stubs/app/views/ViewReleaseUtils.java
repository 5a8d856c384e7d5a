/* Stand-in for RxJava's Exceptions.throwIfFatal: errors that must not be handed to a subscriber are rethrown. */
package app.views;

public final class ViewReleaseUtils {
    private ViewReleaseUtils() {
    }

    public static void onUnhandledError(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
