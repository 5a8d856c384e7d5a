package z3.core.widget.crosshair.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;

import app.billing.ConsentManager;
import app.dispatch2.TaskDispatchRunnable;
import app.main.ActivityHolder;
import app.main.CrosshairLoader;
import app.main.DelayedTask;
import app.main.MainCallbacks;
import app.main.PurchaseListener;
import app.crosshair.CrosshairFragment;
import crosshair.CrosshairListFragment;
import app.main.MainPagerAdapter;
import app.main.OptionClickListener;
import app.main.TabChangeListener;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import callbacks.DrawerSelectionHandler;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.ads.InterstitialAdManager;
import app.callbacks.StatusReceiver;
import app.appselect.AppSelectFragment;
import app.common.AppPresenter;
import app.common.AppDialogController;
import app.common.DpConverter;
import app.ui.AppController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;
import z3.core.widget.crosshair.activity.base.PermissionActivity;
import z3.core.widget.crosshair.activity.settings.CoreSettingsActivity;
import z3.core.widget.crosshair.ads.rewards.RewardPlansActivity;
import z3.core.widget.crosshair.db.room.model.CustomCrosshair;
import z3.core.widget.crosshair.fragment.GenerateActivity;
import z3.core.widget.crosshair.service.OverlayService;

/** The launcher screen: the two-tab pager (BASIC / CUSTOM), its toolbar, the start button and the FAB. */
public class MainActivity extends BaseActivity {
    /** Read by the callbacks of the main screen; nothing sets it. */
    public static int requestCode;
    /** The item last picked in the navigation drawer. */
    public int selectedItemId;
    public InterstitialAdManager interstitialAdManager;
    public AppDialogController dialogController;
    public CrosshairSettings settings;
    /** 1 while the BASIC tab shows, 2 while the CUSTOM tab shows. */
    public int tabMode = 1;
    /** Shown with the BASIC tab. */
    public View fab;
    /** Shown with the CUSTOM tab. */
    public View extraView;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public BottomAppBar bottomAppBar;
    /** The toolbar and the tab row; a sheet opened from the BASIC tab expands it again when it closes. */
    public AppBarLayout appBar;
    /** The BASIC tab, once the pager has made it. */
    public CrosshairFragment crosshairFragment;
    /** Set when the overlay is started, cleared when it reports that it went (overlay_status 1). */
    public boolean isOverlayActive;
    public MaterialButton startButton;
    /** The app to open once the overlay shows (overlay_status 0); the start button clears it. */
    public String launchPackageName;
    /** The switch for opening launchPackageName with the crosshair (appLauncherEnabled). */
    public CompoundButton launcherToggle;
    /** What asked for the draw-over-apps permission, to go on with once it is given: a saved crosshair (APPLY),
     *  AppSelectFragment.class (the Apps button), or null (START). */
    public Object permissionRequester;
    private StatusReceiver statusReceiver;
    /** Told by the update manager when a downloaded update is ready (StatusReceiver kind 4). */
    private ActivityHolder updateListener;
    /** Shows the status and update snackbars at the top of the screen. */
    public AppController controller;
    public FirebaseAnalytics analytics;
    /** Shows "PRO" once the server has verified the stored subscription. */
    public TextView proBadge;
    /** The main screen's billing controller: acknowledges verified purchases and restores them. */
    public AppController purchaseConsumer;
    /** The consent state the ad start reads. */
    public ConsentManager consentManager;
    public AppDialogController adDialogController;
    public AppUpdateManager appUpdateManager;
    public ActivityResultLauncher<Intent> settingsLauncher;

    /** Opens the editor for a new crosshair; one it saved (199) joins the CUSTOM tab's list. */
    public ActivityResultLauncher<Intent> newCrosshairLauncher;
    public FirebaseRemoteConfig remoteConfig;
    public boolean showInterOnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrosshairSettings.getInstance();
        analytics = FirebaseAnalytics.getInstance(this);
        dialogController = new AppDialogController(this);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        navigationView.listener = new DrawerSelectionHandler(this, drawerLayout);
        drawerLayout.addDrawerListener(drawerView -> {
            if (selectedItemId == R.id.nav_settings) {
                startActivity(new Intent(this, CoreSettingsActivity.class));
            } else if (selectedItemId == R.id.nav_rewards) {
                startActivity(new Intent(this, RewardPlansActivity.class));
            }
        });
        // The toolbar holds the options menu (the privacy options); set first, as it takes the navigation click.
        setActionBar(findViewById(R.id.toolbar));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> navigationView.setVisibility(View.VISIBLE));
        appBar = findViewById(R.id.appBar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        fab = findViewById(R.id.fab);
        extraView = findViewById(R.id.extraView);
        bottomAppBar = findViewById(R.id.bottomAppBar);
        tabLayout.addOnTabSelectedListener(new TabChangeListener(this, bottomAppBar, viewPager));
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, new OptionClickListener(pagerAdapter)).attach();
        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(v -> onStartClicked());
        fab.setOnClickListener(v -> onStartClicked());
        findViewById(R.id.appsButton).setOnClickListener(v -> showAppSelect());
        launcherToggle = findViewById(R.id.launcherToggle);
        launcherToggle.setChecked(settings.prefs.getBoolean("appLauncherEnabled", true));
        launcherToggle.setOnCheckedChangeListener(this::setLauncherEnabled);
        proBadge = findViewById(R.id.proBadge);
        proBadge.setText(settings.isPro() ? "PRO" : "");
        consentManager = new ConsentManager();
        purchaseConsumer = new AppController(this, new PurchaseListener(this), false);
        // A stored subscription is checked with the server at every start.
        new MainCallbacks(this).onSubscriptionCheck(settings.isInitialized());
        statusReceiver = new StatusReceiver(this, 5);
        DpConverter.registerReceiver(this, statusReceiver, new IntentFilter("action_overlay_status"));
        controller = new AppController(this, findViewById(android.R.id.content), new MainCallbacks(this));
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { });
        newCrosshairLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            ActivityResult saved = (ActivityResult) result;
            if (saved.getResultCode() == CrosshairListFragment.RESULT_CODE_NEW && saved.getData() != null) {
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof CrosshairListFragment) {
                        ((CrosshairListFragment) fragment).onCrosshairResult(CrosshairListFragment.RESULT_CODE_NEW,
                                (CustomCrosshair) saved.getData().getParcelableExtra("settings"));
                    }
                }
            }
        });
        findViewById(R.id.newCrosshairButton).setOnClickListener(
                v -> newCrosshairLauncher.launch(new Intent(this, GenerateActivity.class)));
        // The remote config brings the ad ids; ads start once the consent state allows them.
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new MainCallbacks(this));
        new MainCallbacks(this).updateConsentState();
        appUpdateManager = new AppUpdateManager(this);
        updateListener = new ActivityHolder(this);
        appUpdateManager.registerListener(updateListener);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new MainCallbacks(this));
    }

    /** The privacy options, when the consent state needs them. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (consentManager.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            menu.add(Menu.NONE, R.id.privacy_options, Menu.NONE, R.string.privacy_options);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /** The privacy options form; once it closes, the consent state is read again. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.privacy_options) {
            UserMessagingPlatform.showPrivacyOptionsForm(this, error -> new MainCallbacks(this).updateConsentState());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(statusReceiver);
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Stores whether the chosen app opens with the crosshair, and shows it on the toggle. */
    public void setLauncherEnabled(CompoundButton toggle, boolean enabled) {
        settings.editor.putBoolean("appLauncherEnabled", enabled).apply();
        if (toggle != null) {
            toggle.setChecked(enabled);
        }
    }

    /** Starts the ads (DelayedTask 0); the interstitial is preloaded once they are ready. */
    public void initAds() {
        new DelayedTask(this, 0).run();
    }

    public void preloadInterstitial() {
        new DelayedTask(this, 2).run();
    }

    /** Stops the running overlay; else asks for the draw-over-apps permission when missing, or starts the crosshair. */
    private void onStartClicked() {
        if (OverlayService.isRunning) {
            stopService(new Intent(this, OverlayService.class));
        } else if (!hasOverlayPermission(this)) {
            permissionRequester = null;
            if (permissionLauncher != null) {
                permissionLauncher.launch(new Intent(this, PermissionActivity.class));
            }
        } else if (showInterOnStart && interstitialAdManager != null && interstitialAdManager.isReady()) {
            // Remote config asks for the interstitial first: the crosshair starts once it closes.
            dialogController.show();
            new TaskDispatchRunnable(23, this, (CrosshairLoader) () -> launchCrosshair(null, true)).run();
        } else {
            launchCrosshair(null, true);
        }
    }

    /** Asks for the draw-over-apps permission when missing; else shows the sheet of apps to open with the crosshair. */
    private void showAppSelect() {
        if (!hasOverlayPermission(this)) {
            permissionRequester = AppSelectFragment.class;
            if (permissionLauncher != null) {
                permissionLauncher.launch(new Intent(this, PermissionActivity.class));
            }
            return;
        }
        AppSelectFragment sheet = new AppSelectFragment();
        sheet.presenter = new AppPresenter(0, this, null);
        sheet.show(getSupportFragmentManager(), "AppSelectFragment");
    }

    /** Shows a saved custom crosshair over other apps, or the BASIC one when crosshair is null. */
    public void launchCrosshair(CustomCrosshair crosshair, boolean fromStartButton) {
        if (fromStartButton) {
            launchPackageName = null;
        }
        Intent intent = new Intent(this, OverlayService.class);
        if (crosshair != null) {
            intent.putExtra(OverlayService.EXTRA_IMAGE, crosshair.bitmap);
            intent.putExtra(OverlayService.EXTRA_LAYOUT_MODE, 2);
        }
        isOverlayActive = true;
        startButton.setText(R.string.stop_crosshair);
        startButton.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.startButtonActive)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    public void applyCrosshair(CustomCrosshair crosshair) {
        launchCrosshair(crosshair, true);
    }

    @Override
    public void onAccessGranted(int requestCode) {
        if (permissionRequester == AppSelectFragment.class) {
            showAppSelect();
        } else {
            launchCrosshair((CustomCrosshair) permissionRequester, true);
        }
    }

    @Override
    public void onAccessDenied(int requestCode) {
        Toast.makeText(this, R.string.overlay_permission_needed, Toast.LENGTH_SHORT).show();
    }
}
