package app.libversion;

/** A merged holder of the app; it carries the BASIC tab's colour circle holder, and the completion source of a task run by TaskDispatchRunnable 6. */
public final class ControlsHolder {
    public Object resultFuture;
    /** For the BASIC tab's click listener: the holder of its colour circle. */
    public Object circleHolder;
}
