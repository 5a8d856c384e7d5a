/*
 * Stand-in for ConstraintLayout-core's Grouping.findDependents: puts a widget into a group (a new one,
 * added to the list, when none is given) and follows the anchors that depend on its sides in that
 * orientation (0 = horizontal, 1 = vertical).
 */
package androidx.constraintlayout.core.widgets.analyzer;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

public final class Grouping {
    private Grouping() {
    }

    public static WidgetGroup findDependents(
            ConstraintWidget widget, int orientation, ArrayList groups, WidgetGroup group) {
        if (group == null) {
            group = new WidgetGroup();
            groups.add(group);
        }
        if (group.widgets.add(widget)) {
            if (orientation == 0) {
                widget.leftAnchor.updateDependents(orientation, groups, group);
                widget.rightAnchor.updateDependents(orientation, groups, group);
            } else {
                widget.topAnchor.updateDependents(orientation, groups, group);
                widget.bottomAnchor.updateDependents(orientation, groups, group);
            }
        }
        return group;
    }
}
