/*
 * Two fixed arrays of attribute resource ids. One holds keylines and status bar background; the
 * other holds layout gravity, anchor, behavior, inset-edge and keyline attributes.
 */
package ui.attrs;

import z3.core.widget.crosshair.R;

public abstract class AttrIds {
    public static final int[] PRIMARY_ATTRS = {
        R.attr.keylines,
        R.attr.statusBarBackground
    };

    public static final int[] SECONDARY_ATTRS = {
        android.R.attr.layout_gravity,
        R.attr.layout_anchor,
        R.attr.layout_anchorGravity,
        R.attr.layout_behavior,
        R.attr.layout_dodgeInsetEdges,
        R.attr.layout_insetEdge,
        R.attr.layout_keyline
    };
}
