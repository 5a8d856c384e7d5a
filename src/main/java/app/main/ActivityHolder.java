/*
 * Wraps one MainActivity reference in an immutable holder object.
 */
package app.main;

import z3.core.widget.crosshair.activity.MainActivity;

// Holds a MainActivity reference
public final class ActivityHolder {
    public final MainActivity activity;
    public ActivityHolder(MainActivity activity) { this.activity = activity; }
}
