/*
 * Stand-in for ConstraintLayout-core's WidgetGroup: the widgets found to depend on each other in one
 * orientation.
 */
package dependency;

import java.util.LinkedHashSet;

import layout.constraint.ConstraintWidget;

public class DependencyVisitor {
    public final LinkedHashSet<ConstraintWidget> widgets = new LinkedHashSet<>();
}
