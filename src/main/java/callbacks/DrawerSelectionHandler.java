package callbacks;

import androidx.drawerlayout.widget.DrawerLayout;

import z3.core.widget.crosshair.activity.MainActivity;

/** Listens to the main screen's navigation drawer: a picked item closes the drawer. */
public class DrawerSelectionHandler {
    public final MainActivity activity;
    public final DrawerLayout drawer;

    public DrawerSelectionHandler(MainActivity activity, DrawerLayout drawer) {
        this.activity = activity;
        this.drawer = drawer;
    }
}
