package app.libversion;

/** A merged holder of the app; here it carries the completion source of a task run by TaskDispatchRunnable 6. */
public final class ControlsHolder {
    public Object resultFuture;
}
