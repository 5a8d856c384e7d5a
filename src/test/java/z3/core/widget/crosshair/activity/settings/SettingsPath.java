package z3.core.widget.crosshair.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;

/** Opens a settings screen the way a user does: the main screen's drawer, Settings, then the screen's entry. */
public final class SettingsPath {
    private SettingsPath() {
    }

    public static <T extends Activity> T open(Class<T> screen, int entryId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.navigationView.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(CoreSettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        CoreSettingsActivity settings = Robolectric.buildActivity(CoreSettingsActivity.class, toSettings).setup().get();
        settings.findViewById(entryId).performClick();
        Intent toScreen = shadowOf(settings).getNextStartedActivity();
        assertEquals(screen.getName(), toScreen.getComponent().getClassName());
        return Robolectric.buildActivity(screen, toScreen).setup().visible().get();
    }
}
