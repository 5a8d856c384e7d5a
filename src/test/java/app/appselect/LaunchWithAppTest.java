/*
 * Robolectric tests for picking apps that launch the crosshair, reached from MainActivity's apps
 * button. install() registers fake packages with labels, flags and icons in the shadow package
 * manager. saveChoice() stores a prior selection as JSON under selectedApps. openSheet() grants
 * the overlay permission first so the button opens the selection sheet directly. The tests check
 * the sheet's rows, the pruned and saved selection, the service and activities started, and the
 * checked state in the add-app picker, including a picker shown on its own.
 */
package app.appselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static z3.core.widget.crosshair.Screens.shown;
import static z3.core.widget.crosshair.Screens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.MainActivity;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.fragment.main.model.AppInfo;
import z3.core.widget.crosshair.service.OverlayService;

@RunWith(RobolectricTestRunner.class)
public class LaunchWithAppTest {

    /**
     * The label goes in nonLocalizedLabel so it is the shown name without resources. Passing
     * ApplicationInfo.FLAG_SYSTEM in flags marks a package as a system app.
     */
    private static void install(String packageName, String label, int flags) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.flags = flags;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
    }

    /**
     * Serialises the apps as a JSON array with Gson under selectedApps, the same key
     * getSelectedApps() is read from in the assertions.
     */
    private static void saveChoice(AppInfo... apps) {
        CrosshairSettings.getInstance().editor.putString("selectedApps", new Gson().toJson(new ArrayList<>(Arrays.asList(apps)))).apply();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity openSheet() {
        // With the overlay permission granted before the activity is built, the apps button opens
        // the sheet instead of starting PermissionActivity, as
        // appsAsksForThePermissionThenOpensTheSheet shows.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.appsButton).performClick();
        idle();
        return activity;
    }

    @Test
    public void tapOnChosenAppStartsTheCrosshairForItAndDropsUninstalledOnes() {
        install("com.example.game", "Game", 0);
        saveChoice(new AppInfo("Game", "com.example.game"), new AppInfo("Gone", "com.example.gone"));
        MainActivity activity = openSheet();
        AppSelectFragment sheet = shown(activity, AppSelectFragment.class);

        // The uninstalled app is dropped and the choice saved again; the game and "Add App" stay.
        RecyclerView list = sheet.recycler;
        // Two rows: the one installed chosen app and the trailing "Add App" row. The uninstalled
        // package is gone from both the list and the saved choice.
        assertEquals(2, list.getChildCount());
        assertEquals(1, CrosshairSettings.getInstance().getSelectedApps().size());
        assertEquals("Game", ((TextView) list.getChildAt(0).findViewById(R.id.selected_app_name)).getText().toString());
        assertEquals("Add App", ((TextView) list.getChildAt(1).findViewById(R.id.selected_app_name)).getText().toString());

        // Tapping the chosen app must record its package, start OverlayService, log an event whose
        // message starts with "launch" and close the sheet.
        list.getChildAt(0).performClick();
        idle();
        assertEquals("com.example.game", activity.launchPackageName);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(OverlayService.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("launch")));
        assertEquals(null, shown(activity, AppSelectFragment.class));
    }

    @Test
    public void appsAsksForThePermissionThenOpensTheSheet() {
        // No overlay permission is granted here, so the apps button must start PermissionActivity
        // first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.appsButton).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());

        ShadowSettings.setCanDrawOverlays(true);
        // Granting the permission and returning RESULT_OK to that request must open the sheet
        // without starting the overlay service.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        idle();
        assertNotNull(shown(activity, AppSelectFragment.class));
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void addAppListsUserAppsAndSavesTheCheckedOnesOnClose() throws InterruptedException {
        install("com.example.game", "Game", 0);
        install("com.example.chat", "Chat", 0);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM);
        saveChoice(new AppInfo("Game", "com.example.game"));
        MainActivity activity = openSheet();
        AppSelectFragment sheet = shown(activity, AppSelectFragment.class);

        // Row 1 is the "Add App" row after the single saved app.
        sheet.recycler.getChildAt(1).performClick();
        idle();
        AppSelectFragment.AppSelectDialog picker = shown(activity, AppSelectFragment.AppSelectDialog.class);
        // The picker's app list is filled later, so the assertions wait until picker.apps has
        // entries.
        waitUntil(() -> !picker.apps.isEmpty());
        assertEquals("Select Apps", picker.title.getText().toString());
        // Not the system app, not this app; the saved one is checked.
        assertEquals(2, picker.recycler.getChildCount());
        CompoundButton chat = null;
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) picker.recycler.getChildAt(i).findViewById(R.id.app_name_text)).getText().toString();
            CompoundButton toggle = picker.recycler.getChildAt(i).findViewById(R.id.switch_show_on_app);
            // Only the switch of the saved app, Game, starts checked.
            assertEquals(name.equals("Game"), toggle.isChecked());
            if (name.equals("Chat")) {
                chat = toggle;
            }
        }
        chat.performClick();

        // Clicking the title closes the picker and saves the checked apps. The sheet then shows
        // both apps plus "Add App", three rows.
        picker.title.performClick();
        idle();
        assertFalse(activity.getSupportFragmentManager().getFragments().contains(picker));
        ArrayList<AppInfo> saved = CrosshairSettings.getInstance().getSelectedApps();
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).isSelected() && saved.get(1).isSelected());
        assertEquals(3, sheet.recycler.getChildCount());
    }

    @Test
    public void aPickerTheSystemRecreatedStillSavesAndShowsTheChoice() throws InterruptedException {
        install("com.example.chat", "Chat", 0);
        MainActivity activity = openSheet();
        AppSelectFragment sheet = shown(activity, AppSelectFragment.class);
        // Built with its no-argument constructor and shown directly, not from the sheet's "Add
        // App" row, so the picker has no link handed to it by the sheet.
        AppSelectFragment.AppSelectDialog picker = new AppSelectFragment.AppSelectDialog();
        picker.show(activity.getSupportFragmentManager(), "AppSelectDialog");
        waitUntil(() -> !picker.apps.isEmpty());
        ((CompoundButton) picker.recycler.getChildAt(0).findViewById(R.id.switch_show_on_app)).performClick();

        picker.title.performClick();
        idle();
        assertEquals("com.example.chat", CrosshairSettings.getInstance().getSelectedApps().get(0).getPackageName());
        // The sheet still updates to the chosen app plus "Add App", two rows.
        assertEquals(2, sheet.recycler.getChildCount());
    }
}
