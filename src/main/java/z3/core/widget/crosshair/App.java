package z3.core.widget.crosshair;

import android.app.Application;

/** The application: keeps its one instance for the code that needs a Context outside a screen. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
