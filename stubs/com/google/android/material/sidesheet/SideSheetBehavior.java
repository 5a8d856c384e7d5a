/* Stand-in for Material's SideSheetBehavior: its drag helper (j), state (i) and setState (x). */
package com.google.android.material.sidesheet;

public class SideSheetBehavior<V> {
    public Helper j;
    public int i;

    public void x(int state) {
        i = state;
    }

    /** The drag helper: whether a settle animation is still running. */
    public static class Helper {
        public boolean continueSettling() {
            return false;
        }
    }
}
