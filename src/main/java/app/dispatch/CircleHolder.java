package app.dispatch;

/**
 * A merged holder: for the BASIC tab it carries the colour circle its click listener compares with; for the
 * editor's picture pager, the activity that takes the shown picture's name.
 */
public final class CircleHolder {
    public Object circleView;
    public Object activity;
}
