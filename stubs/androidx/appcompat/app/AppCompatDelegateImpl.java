/*
 * Stand-in for appcompat's AppCompatDelegateImpl, as far as its panel menu presenter and night-mode receiver use
 * it: the panels, whether there is an action bar, whether it is destroyed, its window, and closing a panel.
 */
package androidx.appcompat.app;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class AppCompatDelegateImpl {
    public PanelFeatureState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public Window window;

    /** Tells the window callback that the panel's menu closed. */
    public void callOnPanelClosed(int featureId, PanelFeatureState panel, MenuBuilder menu) {
        if (window != null && window.getCallback() != null && !destroyed) {
            window.getCallback().onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel: it no longer holds its menu. */
    public void closePanel(PanelFeatureState panel, boolean allMenusAreClosing) {
        panel.menu = null;
    }

    /** A panel's state: its feature id and its menu. */
    public static class PanelFeatureState {
        public int featureId;
        public MenuBuilder menu;
    }

    /** Told by its receiver (StatusReceiver kind 3) that the time or power mode changed. */
    public abstract static class AutoNightModeManager {
        /** Re-applies the day/night mode. */
        public abstract void onChange();
    }
}
