/* Stand-in for Material's SideSheetBehavior: its drag helper, state and setStateInternal. */
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public Helper viewDragHelper;
    public int state;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** The drag helper: whether a settle animation is still running. */
    public static class Helper {
        public boolean continueSettling() {
            return false;
        }
    }
}
