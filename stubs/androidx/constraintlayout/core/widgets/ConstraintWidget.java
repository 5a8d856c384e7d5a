/*
 * Stand-in for ConstraintLayout-core's ConstraintWidget: a widget with its four side anchors, its
 * visibility (8 = gone), whether it has a baseline, and a name for printing.
 */
package androidx.constraintlayout.core.widgets;

import layout.constraint.ConstraintAnchor;

public class ConstraintWidget {
    public int visibility;
    public boolean hasBaseline;
    public String debugName;
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(this, 2);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(this, 3);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(this, 4);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(this, 5);
}
