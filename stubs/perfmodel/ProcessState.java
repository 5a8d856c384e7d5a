/* Stand-in for the performance library's application process state. */
package perfmodel;

public enum ProcessState {
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
