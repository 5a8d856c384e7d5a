package z3.core.widget.crosshair.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.main.TabChangeListener;
import callbacks.DrawerSelectionHandler;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.ads.InterstitialAdManager;
import app.common.AppDialogController;
import z3.core.widget.crosshair.CrosshairSettings;
import z3.core.widget.crosshair.R;
import z3.core.widget.crosshair.activity.base.BaseActivity;

/** The launcher screen: the two-tab pager (BASIC / CUSTOM), its toolbar, the start button and the FAB. */
public class MainActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settings = CrosshairSettings.getInstance();
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        navigationView.k = new DrawerSelectionHandler(this, drawerLayout);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> navigationView.setVisibility(View.VISIBLE));
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        fab = findViewById(R.id.fab);
        extraView = findViewById(R.id.extraView);
        bottomAppBar = findViewById(R.id.bottomAppBar);
        tabLayout.a(new TabChangeListener(this, bottomAppBar, viewPager));
    }
}
