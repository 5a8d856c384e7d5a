/*
 * Stand-in for appcompat's AppCompatDelegateImpl, as far as its panel menu presenter uses it: the panels (M),
 * whether there is an action bar (G), whether it is destroyed (R), its window (m), and closing a panel.
 */
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class C_2 {
    public B_2[] M;
    public boolean G;
    public boolean R;
    public Window m;

    /** Tells the window callback that the panel's menu closed. */
    public void p(int featureId, B_2 panel, MenuBuilder menu) {
        if (m != null && m.getCallback() != null && !R) {
            m.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel: it no longer holds its menu. */
    public void r(B_2 panel, boolean allMenusAreClosing) {
        panel.h = null;
    }
}
