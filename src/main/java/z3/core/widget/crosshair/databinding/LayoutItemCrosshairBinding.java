/* The view binding of a saved-crosshair row (layout_item_crosshair): the root card and the row's views. */
package z3.core.widget.crosshair.databinding;

import android.view.View;

public final class LayoutItemCrosshairBinding {
    /**
     * The views in a row, as they are passed to the constructor.
     */
    public final View rootView;
    public final View btnDelete;
    public final View btnEdit;
    public final View imgCrossIcon;
    public final View imgRotation;
    public final View tvName;
    public final View viewRotationDot;

    /**
     * Takes the views in declaration order and only stores them. Nothing is looked up or checked
     * for null here, so the caller supplies each view.
     */
    public LayoutItemCrosshairBinding(View rootView, View btnDelete, View btnEdit, View imgCrossIcon, View imgRotation,
            View tvName, View viewRotationDot) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.imgCrossIcon = imgCrossIcon;
        this.imgRotation = imgRotation;
        this.tvName = tvName;
        this.viewRotationDot = viewRotationDot;
    }
}
