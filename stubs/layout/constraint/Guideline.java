/*
 * Stand-in for ConstraintLayout-core's Guideline: a widget that anchors may also reach by their
 * centre (see ConstraintAnchor.isValidConnection).
 */
package layout.constraint;

public class Guideline extends ConstraintWidget {
}
