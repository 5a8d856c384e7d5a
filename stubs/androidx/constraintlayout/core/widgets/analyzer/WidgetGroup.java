/*
 * Stand-in for ConstraintLayout-core's WidgetGroup: the widgets found to depend on each other in one
 * orientation.
 */
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.LinkedHashSet;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class WidgetGroup {
    public final LinkedHashSet<ConstraintWidget> widgets = new LinkedHashSet<>();
}
