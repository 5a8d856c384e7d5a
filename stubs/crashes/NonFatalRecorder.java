/* Stand-in for the crash reporter's non-fatal logging task: the controller it writes through. */
package crashes;

public final class NonFatalRecorder {
    public final CrashController controller;

    public NonFatalRecorder(CrashController controller) {
        this.controller = controller;
    }
}
