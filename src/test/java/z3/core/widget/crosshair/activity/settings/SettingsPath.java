package z3.core.widget.crosshair.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

/** Opens a screen the way a user does: the main screen's drawer; for a settings screen, Settings, then the screen's entry. */
public final class SettingsPath {
    private SettingsPath() {
    }

    /** The main screen's drawer: the entry at that position, and the screen it starts. */
    public static <T extends Activity> T drawer(Class<T> screen, int position) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationView.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> screen, int entryId) {
        CoreSettingsActivity settings = drawer(CoreSettingsActivity.class, 1);
        settings.findViewById(entryId).performClick();
        Intent toScreen = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), toScreen.getComponent().getClassName());
        return Robolectric.buildActivity(screen, toScreen).setup().visible().get();
    }
}
