/*
 * Stand-in for ConstraintLayout-core's Guideline: a widget that anchors may also reach by their
 * centre (see ConstraintAnchor.isValidConnection).
 */
package androidx.constraintlayout.core.widgets;

public class Guideline extends ConstraintWidget {
}
